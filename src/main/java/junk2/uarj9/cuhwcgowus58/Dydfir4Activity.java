/*
 * Activity whose onCreate calls formatMessage before inflating its layout and ignores the returned
 * string. Every static helper returns a fixed literal whatever its arguments, so none depends on
 * input or shared state.
 */
package junk2.uarj9.cuhwcgowus58;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dydfir4Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before setContentView, but formatMessage only returns a constant and touches
        // no views, so moving it after the layout call changes nothing.
        formatMessage(false, "epsc", "cqayihpj", -1387063596);
        
        setContentView(R.layout.junk2_uarj9_cuhwcgowus58_activity_dydfir4);
    }

	@SuppressWarnings("unused")
	public static String formatMessage(boolean flag, String first,
			String second, int count) {
		return "ueeciceo";
	}

	@SuppressWarnings("unused")
	public static float measureRatio(int first, double value,
			float factor, int second) {
		return 0.43115562F;
	}

	@SuppressWarnings("unused")
	public static float estimateScore(long number,
			double value) {
		return 0.13867176F;
	}

	@SuppressWarnings("unused")
	public static float parseWeight(String text) {
		return 0.69052434F;
	}

	@SuppressWarnings("unused")
	public static String getTitleText() {
		return "hcqdwced";
	}
}
