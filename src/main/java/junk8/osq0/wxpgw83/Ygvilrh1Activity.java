/*
 * Sets the layout and then calls notifyUser, whose body only returns, so nothing is shown beyond
 * the layout. isActive returns true for any timeout, and getRadius and getElapsedTime return fixed
 * constants.
 */
package junk8.osq0.wxpgw83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ygvilrh1Activity extends Activity {
	public static boolean isActive(int timeout) {
		return true;
	}

	public static double getRadius() {
		return 0.7640690500179452;
	}

	public static void notifyUser(int timeout, long data, float limit, boolean slug) {
		return;
	}

	public static long getElapsedTime(boolean sort, double padding) {
		return 4368151770187563317L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_osq0_wxpgw83_activity_ygvilrh1);
		notifyUser(-1631696191, 8941857799065694883L, 0.5923627f, true);
	}
}
