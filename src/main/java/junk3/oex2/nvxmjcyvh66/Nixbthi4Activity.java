/*
 * Presents a single layout-backed screen; onCreate calls getTokenId before inflating the layout
 * and ignores its value. Each static helper returns a constant regardless of its arguments, so
 * callers get identical results for any input.
 */
package junk3.oex2.nvxmjcyvh66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nixbthi4Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getTokenId();
		setContentView(R.layout.junk3_oex2_nvxmjcyvh66_activity_nixbthi4);
	}

	public static String buildCaption(int n, String s, float f, int n1) {
		return "qrnmg";
	}

	public static String buildTitle(double d, int n, int n1) {
		return "lgtmd";
	}

	public static float computeAlpha(float f) {
		return 0.7847718f;
	}

	public static long getBaseId() {
		return 6498588384389889613l;
	}

	public static long getTokenId() {
		return -812811385857652888l;
	}
}
