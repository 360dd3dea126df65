/*
 * Calls computeUpdateRate and then sets one layout; both update helpers return fixed floats, so
 * rate and score do not vary with the int, float or string passed, and null text is accepted.
 */
package junk1.lkkla5.meofvxxbj109;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ujnafcqxi4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        computeUpdateRate(980488515, 0.8298492f);
        

        
        setContentView(R.layout.junk1_lkkla5_meofvxxbj109_activity_ujnafcqxi4);
        
        
    }

    
    public static float getUpdateScore(String inputValue) 
    {
    
        return 0.37523985f;
    }
    public static float computeUpdateRate(int inputValue1, float inputValue2) 
    {
    
        return 0.65275633f;
    }
}
