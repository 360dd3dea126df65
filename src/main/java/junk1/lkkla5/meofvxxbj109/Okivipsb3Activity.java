/*
 * Inflates one layout and then calls computePanelAlpha; the panel helpers share no state, so
 * isPanelOpen reports true for any id, including the fixed one from getPanelId, and
 * isOptionEnabled reports true for any value.
 */
package junk1.lkkla5.meofvxxbj109;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Okivipsb3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.junk1_lkkla5_meofvxxbj109_activity_okivipsb3);
        
        computePanelAlpha(0.006410225532686997, 0.93777066f, 0.24880981890949994, -45477491);
        
    }

    
    public static long getPanelId() 
    {
    	
    	return 8387635119678713955L;
	} 
    public static boolean isOptionEnabled(float inputValue) 
    {
    	
    	return true;
	} 
    public static boolean isPanelOpen(long inputValue) 
    {
    	
    	return true;
	} 
    /**
     * Returns about 0.314 whatever the four inputs.
     */
    public static float computePanelAlpha(double inputValue1, float inputValue2, double inputValue3, int inputValue4) 
    {
    	
    	return 0.3140989f;
	} 
    
}
