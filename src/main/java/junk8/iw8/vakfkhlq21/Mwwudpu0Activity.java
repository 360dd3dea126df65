/*
 * Calls getAlpha and then sets the layout. getAlpha returns a constant for any hash, padding and
 * message, and adjustZoom only returns, so creation touches no shared state.
 */
package junk8.iw8.vakfkhlq21;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mwwudpu0Activity extends Activity {
	public static void adjustZoom(boolean count, double entropy, long r) {
		return;
	}

	public static float getAlpha(long hash, double padding, long message) {
		return 0.35509306f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getAlpha(-4967436647381297084L, 0.8157365135488882, -7279606593060107737L);
		setContentView(R.layout.junk8_iw8_vakfkhlq21_activity_mwwudpu0);
	}
}
