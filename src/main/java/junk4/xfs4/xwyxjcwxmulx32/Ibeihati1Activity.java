/*
 * Creation calls computeScore with literal arguments and drops its float, then sets the layout;
 * all four static methods return constants without reading their parameters.
 */
package junk4.xfs4.xwyxjcwxmulx32;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ibeihati1Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The score is not kept, so the arguments passed here have no effect.
		computeScore(true, 1087287148, "tlecybnn", 0.23001964001538433);

		setContentView(R.layout.junk4_xfs4_xwyxjcwxmulx32_activity_ibeihati1);
	}

	public static double getRate(boolean flag, double ratio, int count){
		return 0.4100539261944611;
	}

	/**
	 * Fixed negative int for any text and ratio.
	 */
	public static int getRank(String text, double ratio){
		return -1263748947;
	}

	public static float computeScore(boolean flag, int count, String text, double ratio){
		return 0.84057134F;
	}

	/**
	 * Both times and factor are ignored.
	 */
	public static String getName(long time, float factor, long secondTime){
		String name = "nbwym";
		return name;
	}
	
	
}
