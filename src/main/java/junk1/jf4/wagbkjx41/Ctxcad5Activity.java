/*
 * Inflates a single layout in onCreate and exposes static helpers that each return one fixed
 * constant whatever arguments they get, so none of them keeps state or needs a call order.
 */
package junk1.jf4.wagbkjx41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ctxcad5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_jf4_wagbkjx41_activity_ctxcad5);
        
        // The helper touches no view, so this call after setContentView leaves the shown layout
        // unchanged.
        scaleFactor(0.31932437f);
    }

    
    public static double scaleFactor(float inputValue) 
    {
    
        return 0.674222776991472;
    }
    public static boolean isThresholdMet(double inputValue) 
    {
    
        return false;
    }
    public static boolean isVisibleAt(int inputValue1, boolean inputValue2) 
    {
    
        return true;
    }
    public static float readWeight(double inputValue) 
    {
    
        return 0.089429796f;
    }
    public static int computeOffset(double inputValue1, float inputValue2, int inputValue3) 
    {
    
        return -785672026;
    }

}
