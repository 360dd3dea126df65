/*
 * Calls getMultiplier with literal arguments and drops its float, then inflates one layout; the
 * five static methods return constants, or in the case of updateBrightness do nothing.
 */
package junk4.xfs4.xwyxjcwxmulx32;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ncbep5Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The multiplier is not applied anywhere.
		getMultiplier(false, 146850660, 1424737341);

		setContentView(R.layout.junk4_xfs4_xwyxjcwxmulx32_activity_ncbep5);
	}

	/**
	 * No load is computed from ratio, factor, count or secondRatio.
	 */
	public static float computeLoad(double ratio, float factor, int count, double secondRatio){
		return 0.84334356F;
	}

	/**
	 * Empty body; no brightness is changed.
	 */
	public static void updateBrightness(float factor, boolean flag){

	}

	public static float getMultiplier(boolean flag, int count, int secondCount){
		return 0.92125726F;
	}

	public static double getOffsetRatio(float factor){
		return 0.061362868280300686;
	}

	/**
	 * The three factors do not feed into the returned string.
	 */
	public static String getSignature(float factor, float secondFactor, float thirdFactor){
		String signature = "iwjtek";
		return signature;
	}
	
	
}
