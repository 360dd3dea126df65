/*
 * Calls getPadding with a constant before inflating the layout. getSession, getPadding and
 * getMessage each return a fixed value and read none of their arguments, so a null key or endpoint
 * is accepted.
 */
package junk8.osq0.wxpgw83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nbrhgl5Activity extends Activity {
	public static long getSession(long query, String key, double weight, boolean username) {
		return -8357882386176980791L;
	}

	public static float getPadding(float params) {
		return 0.63657606f;
	}

	public static String getMessage(String endpoint, int max, boolean authorization) {
		return "nsdjkpccox";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPadding(0.1358977f);
		setContentView(R.layout.junk8_osq0_wxpgw83_activity_nbrhgl5);
	}
}
