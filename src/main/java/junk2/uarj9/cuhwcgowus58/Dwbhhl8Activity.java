/*
 * Activity that inflates its layout in onCreate and then calls validateInput, discarding the
 * answer. None of the three static helpers reads its parameters: validateInput and buildLabel
 * return constants for any input and applySettings does nothing, so the order of calls carries no
 * meaning.
 */
package junk2.uarj9.cuhwcgowus58;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dwbhhl8Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_uarj9_cuhwcgowus58_activity_dwbhhl8);
        
        validateInput("rnqcbdhrv", 0.22259523311694696, 0.99054337F);
    }

	@SuppressWarnings("unused")
	public static void applySettings(boolean flag, double value) {
		
	}

	@SuppressWarnings("unused")
	public static boolean validateInput(String text, double value,
			float factor) {
		return false;
	}

	@SuppressWarnings("unused")
	public static String buildLabel(float value, long number,
			double factor) {
		return "qhdicrt";
	}
}
