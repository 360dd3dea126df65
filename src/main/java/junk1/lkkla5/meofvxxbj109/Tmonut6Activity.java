/*
 * Calls computeMessageCount and then inflates one layout; the message helpers return constants, so
 * the count is the same negative int for any inputs, and spacing and weight never change.
 */
package junk1.lkkla5.meofvxxbj109;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tmonut6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        computeMessageCount(-540605785, 1332520031, false, "tltscsadai");
        

        
        setContentView(R.layout.junk1_lkkla5_meofvxxbj109_activity_tmonut6);
        
        
    }

    
    public static int computeMessageCount(int inputValue1, int inputValue2, boolean inputValue3, String inputValue4) 
    {
    
        return -1440935351;
    }
    /**
     * Both boolean values give the same spacing.
     */
    public static float getMessageSpacing(boolean inputValue) 
    {
    
        return 0.8047638f;
    }
    /**
     * The weight is the same for any of the four inputs.
     */
    public static float computeMessageWeight(boolean inputValue1, int inputValue2, int inputValue3, double inputValue4) 
    {
    
        return 0.7264724f;
    }
}
