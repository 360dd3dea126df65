/*
 * Calls computeFilterWeight and then inflates one layout; the helper returns a fixed weight of
 * about 0.419 for any argument mix, so neither call order nor inputs change the result.
 */
package junk1.kgsi7.iavnkgxng40;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fqgkupe1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        computeFilterWeight(0.21555722f, 0.8903614968141891, false, 0.6533541f);
        

        
        setContentView(R.layout.junk1_kgsi7_iavnkgxng40_activity_fqgkupe1);
        
        
    }

    
    public static double computeFilterWeight(float inputValue1, double inputValue2, boolean inputValue3, float inputValue4) 
    {
    	
    	return 0.41944445579894585;
	} 
    
}
