/*
 * Calls getWindow with constant arguments and then sets the layout.
 */
package junk8.iw8.vakfkhlq21;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lwppspwhj7Activity extends Activity {
	/**
	 * Overloads Activity.getWindow() rather than overriding it, because the parameter list
	 * differs. Returns one fixed long for any opacity and flags.
	 */
	public static long getWindow(double opacity, boolean format, boolean hex) {
		return -4804724100030867142L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow(0.21605330552874846, true, true);
		setContentView(R.layout.junk8_iw8_vakfkhlq21_activity_lwppspwhj7);
	}
}
