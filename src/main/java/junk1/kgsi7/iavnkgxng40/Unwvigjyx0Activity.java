/*
 * Calls computeWidgetRate and then shows one layout; the helper returns a fixed rate of about
 * 0.0118 and reads neither its double nor its string argument.
 */
package junk1.kgsi7.iavnkgxng40;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Unwvigjyx0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        computeWidgetRate(0.9977172947581296, "gvcd");
        

        
        setContentView(R.layout.junk1_kgsi7_iavnkgxng40_activity_unwvigjyx0);
        
        
    }

    
    public static double computeWidgetRate(double inputValue1, String inputValue2) 
    {
    
        return 0.011802412445915067;
    }

}
