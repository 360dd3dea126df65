/*
 * Shows one layout on creation; the two static expense helpers are not called here, and each
 * returns a constant, a long sum and a short label, whatever arguments they get.
 */
package junk1.kgsi7.iavnkgxng40;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Elqyq7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.junk1_kgsi7_iavnkgxng40_activity_elqyq7);
        
    }

    
    public static long sumExpenses(boolean inputValue1, float inputValue2, float inputValue3, String inputValue4) 
    {
    	
    	return -6937891518481822415L;
	} 
    public static String getExpenseLabel(float inputValue) 
    {
    	
    	return "ius";
	} 
    
}
