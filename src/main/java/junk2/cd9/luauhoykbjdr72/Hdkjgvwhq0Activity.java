/*
 * Activity that shows a fixed layout; before inflating it, onCreate calls computeWeight, which
 * returns one constant double regardless of the index and offset passed.
 */
package junk2.cd9.luauhoykbjdr72;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hdkjgvwhq0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeWeight(-1427121650, -7261855355801470912L);
		setContentView(R.layout.junk2_cd9_luauhoykbjdr72_activity_hdkjgvwhq0);
	}

	public static double computeWeight(int index, long offset) {
		return 0.497479845971455;
	}

}
