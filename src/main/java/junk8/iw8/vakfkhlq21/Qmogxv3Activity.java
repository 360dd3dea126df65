/*
 * Calls getCode with a string and a factor, then sets the layout. getCode returns the same int for
 * any value, including null, since neither parameter is read. refresh has an empty body, and
 * getBrightness and getTilt return constants.
 */
package junk8.iw8.vakfkhlq21;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qmogxv3Activity extends Activity {
	public static void refresh() {
		return;
	}

	public static float getBrightness() {
		return 0.5086912f;
	}

	public static int getCode(String value, double factor) {
		return -160411053;
	}

	public static float getTilt(double message, long scale) {
		return 0.6547827f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getCode("lhvytm", 0.41468306774684227);
		setContentView(R.layout.junk8_iw8_vakfkhlq21_activity_qmogxv3);
	}
}
