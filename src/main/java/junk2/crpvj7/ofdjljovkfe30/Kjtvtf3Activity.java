/*
 * Activity that shows a fixed layout after calling computeDelay, which returns a constant negative
 * long for any level, index and flag; flushQueue has an empty body.
 */
package junk2.crpvj7.ofdjljovkfe30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kjtvtf3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeDelay(0.8459113F, 1301303798, true);
		setContentView(R.layout.junk2_crpvj7_ofdjljovkfe30_activity_kjtvtf3);
	}

	public static long computeDelay(float level, int index, boolean flag) {
		return -7724066190830726590L;
	}

	public static void flushQueue(double factor) {
	}

}
