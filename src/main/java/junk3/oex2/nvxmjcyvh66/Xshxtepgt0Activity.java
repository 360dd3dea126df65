/*
 * Displays a layout-backed screen, then calls computeIndex after the content view is set and
 * throws away its int. The static helpers read none of their parameters: isReady returns true for
 * any input, and the rest return constant strings, ints or doubles.
 */
package junk3.oex2.nvxmjcyvh66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xshxtepgt0Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_oex2_nvxmjcyvh66_activity_xshxtepgt0);
		computeIndex(false, false, 0.32223934f, -3262640570793174211l);
	}

	public static String buildTag(String s, int n, long l, boolean flag) {
		return "tvgvpkspf";
	}

	public static double getThreshold() {
		return 0.8436865448347985d;
	}

	public static boolean isReady(double d, long l, double d1, long l1) {
		return true;
	}

	public static int computeIndex(boolean flag, boolean flag1, float f, long l) {
		return -1733093939;
	}

	public static double computeDelta(float f) {
		return 0.5833792797028906d;
	}
}
