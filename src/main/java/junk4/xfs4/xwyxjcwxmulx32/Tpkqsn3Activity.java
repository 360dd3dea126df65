/*
 * Calls computeMargin and discards its double before setting one layout; isThresholdReached and
 * getDeadline return constants for any input.
 */
package junk4.xfs4.xwyxjcwxmulx32;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tpkqsn3Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The margin is not used for any view.
		computeMargin(true, -15519726, 0.19512272F);

		setContentView(R.layout.junk4_xfs4_xwyxjcwxmulx32_activity_tpkqsn3);
	}

	/**
	 * Never true: the method returns false without comparing anything.
	 */
	public static boolean isThresholdReached(float factor, int count, double ratio, float secondFactor){
		return false;
	}

	public static double computeMargin(boolean flag, int count, float factor){
		return 0.18026848024677855;
	}

	/**
	 * Fixed negative long; none of the four arguments is read.
	 */
	public static long getDeadline(int count, float factor, String text, int secondCount){
		return -8948783332341355763L;
	}
	
	
}
