/*
 * Sets one layout on creation; computeKeyboardScale is not called here and returns a fixed scale
 * of about 0.754 whatever its four arguments are.
 */
package junk1.lkkla5.meofvxxbj109;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ksvhy5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.junk1_lkkla5_meofvxxbj109_activity_ksvhy5);
        
    }

    
    public static double computeKeyboardScale(boolean inputValue1, double inputValue2, long inputValue3, long inputValue4) 
    {
    
        return 0.7536472125082143;
    }

}
