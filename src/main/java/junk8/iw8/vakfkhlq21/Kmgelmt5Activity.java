/*
 * Calls getIndex with a constant before setting the layout. getIndex and getStamp ignore their
 * inputs, so any buffer, hash or base yields the same number.
 */
package junk8.iw8.vakfkhlq21;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kmgelmt5Activity extends Activity {
	public static int getIndex(int buffer) {
		return 1218089181;
	}

	public static long getStamp(double hash, double watermark, int base) {
		return 4490413620355317367L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIndex(-1513971430);
		setContentView(R.layout.junk8_iw8_vakfkhlq21_activity_kmgelmt5);
	}
}
