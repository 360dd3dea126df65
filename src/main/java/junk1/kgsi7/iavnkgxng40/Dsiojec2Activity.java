/*
 * Inflates one layout on creation after calling isSummaryReady; the static helpers keep no summary
 * state, so resetSummary has no body and changes nothing that isSummaryReady or sumTotals return.
 */
package junk1.kgsi7.iavnkgxng40;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dsiojec2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        isSummaryReady("jkybifiw", 0.9533897459399128, 3668734252155327155L);
        

        
        setContentView(R.layout.junk1_kgsi7_iavnkgxng40_activity_dsiojec2);
        
        
    }

    
    public static void resetSummary() 
    {
    	
    } 
    public static boolean isSummaryReady(String inputValue1, double inputValue2, long inputValue3) 
    {
    	
    	return true;
	} 
    /**
     * Returns one fixed long for any three floats, including NaN.
     */
    public static long sumTotals(float inputValue1, float inputValue2, float inputValue3) 
    {
    	
    	return 1788584841254437457L;
	} 
    
}
