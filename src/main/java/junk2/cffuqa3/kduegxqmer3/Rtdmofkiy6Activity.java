/*
 * Activity that shows a fixed layout; onCreate first calls renderText, which returns one constant
 * string regardless of the factor, stamp and enabled values passed in.
 */
package junk2.cffuqa3.kduegxqmer3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Rtdmofkiy6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		renderText(0.03645560945910764, -4773141617833907904L, false);
		setContentView(R.layout.junk2_cffuqa3_kduegxqmer3_activity_rtdmofkiy6);
	}

	public static String renderText(double factor, long stamp, boolean enabled) {
		return "rmxnfg";
	}

}
