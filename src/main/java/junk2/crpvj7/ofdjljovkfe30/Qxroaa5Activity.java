/*
 * Activity that inflates its layout and then calls calcAverage, which returns a constant double
 * for any level, flag and token. The other helpers ignore their inputs as well: countItems and
 * nextStamp return fixed numbers, and labelFor returns a fixed string.
 */
package junk2.crpvj7.ofdjljovkfe30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qxroaa5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_crpvj7_ofdjljovkfe30_activity_qxroaa5);
		calcAverage(-601868956, false, "ikmutlxdg");
	}

	public static int countItems(float weight, long score) {
		return -1129692598;
	}

	public static double calcAverage(int level, boolean enabled, String token) {
		return 0.7345038833472611;
	}

	public static String labelFor(float level) {
		return "ykcoj";
	}

	public static long nextStamp(boolean flag, String key, int total, boolean enabled) {
		return 7312040534033769232L;
	}

}
