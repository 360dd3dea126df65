/*
 * Activity that shows a fixed layout after calling mixCode, which returns a constant int whatever
 * token, key, size and index it receives; readTimestamp likewise returns one fixed long for any
 * scale.
 */
package junk2.cffuqa3.kduegxqmer3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Sdcdln5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mixCode(-8324913614223635183L, -7103354915748127206L, 1668804795, 315248448);
		setContentView(R.layout.junk2_cffuqa3_kduegxqmer3_activity_sdcdln5);
	}

	public static long readTimestamp(float scale) {
		return 5388878340455689414L;
	}

	public static int mixCode(long token, long key, int size, int index) {
		return 1399506002;
	}

}
