/*
 * Activity that shows a fixed layout after calling defaultLabel, which returns one constant
 * string; resetState and notifyUpdate have empty bodies and change nothing for any arguments.
 */
package junk2.crpvj7.ofdjljovkfe30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Smjauw6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		defaultLabel();
		setContentView(R.layout.junk2_crpvj7_ofdjljovkfe30_activity_smjauw6);
	}

	public static String defaultLabel() {
		return "clcmmxpwhc";
	}

	public static void resetState(long index, boolean enabled) {
	}

	public static void notifyUpdate(int limit, String key, double delay) {
	}

}
