/*
 * Shows one layout on creation. reset has an empty body, and getLabel returns the same string for
 * any flag, rate and nonce.
 */
package junk7.wewb0.wlyjqayjqnrh79;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mvwpfq4Activity extends Activity {
	public static void reset() {
		return;
	}

	public static String getLabel(boolean flag, double rate, int nonce) {
		return "eewhf";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		reset();
		setContentView(R.layout.junk7_wewb0_wlyjqayjqnrh79_activity_mvwpfq4);
	}
}
