/*
 * Sets the layout first and then calls getRetryCount, which yields a fixed negative int whatever
 * its arguments. getHeader, getFooter and getCaption each return a fixed string, and no method
 * reads or writes shared fields.
 */
package junk8.iw8.vakfkhlq21;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Rpnxytti8Activity extends Activity {
	public static String getHeader(float x, float limit) {
		return "cyqx";
	}

	public static String getFooter() {
		return "uoel";
	}

	public static String getCaption() {
		return "ccguvc";
	}

	public static int getRetryCount(int signature, boolean height, double seed) {
		return -1959102787;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_iw8_vakfkhlq21_activity_rpnxytti8);
		getRetryCount(1214430167, false, 0.3434147095416019);
	}
}
