/*
 * Sets the layout first and then calls logEvent, whose body is empty, so nothing is logged or
 * stored.
 */
package junk6.pexs3.lyyahswnenu50;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vtnrjkymk3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_pexs3_lyyahswnenu50_activity_vtnrjkymk3);
		logEvent(0.3141939860235565, "tke", 0.31829215998264837, 0.26823533f);
	}

	/**
	 * Returns true for any input, including an attempt count above limit.
	 */
	public static boolean shouldRetry(int attempt, long delay, int limit, float factor)
	{
		return true;
	}

	/**
	 * Ignores both key and fallback and returns the same negative long.
	 */
	public static long findTimestamp(String key, long fallback)
	{
		return -2724060029919650849L;
	}

	public static void applyVolume(float volume)
	{
	}

	public static int countItems(int count, String label, double weight, String category)
	{
		return -2107742422;
	}

	public static void logEvent(double value, String name, double extra, float level)
	{
	}
	
}
