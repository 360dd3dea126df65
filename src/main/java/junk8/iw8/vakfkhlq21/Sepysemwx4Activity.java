/*
 * Calls getSpeed before inflating the layout. getSpeed and getMode return constants and read none
 * of their parameters, so passing a null b to getMode causes no exception.
 */
package junk8.iw8.vakfkhlq21;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Sepysemwx4Activity extends Activity {
	public static double getSpeed(boolean size, float scale, boolean vertical) {
		return 0.5146272936573765;
	}

	public static int getMode(float min, int key, long limit, String b) {
		return 1608544786;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSpeed(true, 0.91263545f, false);
		setContentView(R.layout.junk8_iw8_vakfkhlq21_activity_sepysemwx4);
	}
}
