/*
 * Activity that calls calcAmount, which returns the same double for any number and text, then
 * inflates its layout. The returned amount is never used.
 */
package junk2.uarj9.cuhwcgowus58;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vktijyd7Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcAmount(1218125556984591111L, "xkhxeh");
        setContentView(R.layout.junk2_uarj9_cuhwcgowus58_activity_vktijyd7);
    }

	@SuppressWarnings("unused")
	public static double calcAmount(long number, String text) {
		return 0.8061751518054893;
	}	
    
}
