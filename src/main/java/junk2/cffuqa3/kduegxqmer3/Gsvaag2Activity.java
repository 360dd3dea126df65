/*
 * Activity that shows a fixed layout after calling computeStamp, which returns a constant negative
 * long for any width and flag; formatLabel likewise returns one fixed string regardless of its
 * arguments.
 */
package junk2.cffuqa3.kduegxqmer3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gsvaag2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeStamp(0.2948785868793835, true);
		setContentView(R.layout.junk2_cffuqa3_kduegxqmer3_activity_gsvaag2);
	}

	public static String formatLabel(boolean enabled, double delay, int limit) {
		return "xadnexlyt";
	}

	public static long computeStamp(double width, boolean flag) {
		return -1956267631453351402L;
	}

}
