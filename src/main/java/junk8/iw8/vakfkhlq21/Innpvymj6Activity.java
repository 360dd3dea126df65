/*
 * On creation, sets the layout and then calls getTotal. getFactor, getDelay and getTotal each
 * return a fixed constant whatever argument they are given, and none holds state.
 */
package junk8.iw8.vakfkhlq21;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Innpvymj6Activity extends Activity {
	public static double getFactor(double t) {
		return 0.7188628020996464;
	}

	public static long getDelay(double threshold) {
		return 4468076418807628901L;
	}

	public static long getTotal() {
		return 2042105422113592901L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_iw8_vakfkhlq21_activity_innpvymj6);
		getTotal();
	}
}
