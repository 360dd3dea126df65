/*
 * Calls computeTimerDelay before showing one layout; the delay helper returns the same negative
 * int for any text and floats, and getTimerStep returns one fixed step for either boolean.
 */
package junk1.lkkla5.meofvxxbj109;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tuniypct7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        computeTimerDelay("cwxy", 0.48015988f, 0.86903274f);
        

        
        setContentView(R.layout.junk1_lkkla5_meofvxxbj109_activity_tuniypct7);
        
        
    }

    
    public static int getTimerStep(boolean inputValue) 
    {
    
        return 1734546401;
    }
    public static int computeTimerDelay(String inputValue1, float inputValue2, float inputValue3) 
    {
    
        return -822017412;
    }
}
