/*
 * Activity that calls resolveCode and then inflates its layout, discarding the result. Its five
 * static helpers ignore their parameters and each returns a fixed value. isExpired and isReady
 * always report true, so callers never get false from them, and the same code comes back for any
 * text, number, flag or factor.
 */
package junk2.uarj9.cuhwcgowus58;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Knoxa0Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveCode("oafuxavs", -7957340601830537256L, false, 0.8186024F);
        setContentView(R.layout.junk2_uarj9_cuhwcgowus58_activity_knoxa0);
    }

	@SuppressWarnings("unused")
	public static String describeState(long number, int count) {
		return "nnsmla";
	}

	@SuppressWarnings("unused")
	public static boolean isExpired(long time) {
		return true;
	}

	@SuppressWarnings("unused")
	public static float weighValue(String text, boolean flag, int count,
			double value) {
		return 0.96100366F;
	}

	@SuppressWarnings("unused")
	public static boolean isReady(long number, boolean flag, double value) {
		return true;
	}

	@SuppressWarnings("unused")
	public static int resolveCode(String text, long number,
			boolean flag, float value) 
	{
		return -27013665;
	}
}
