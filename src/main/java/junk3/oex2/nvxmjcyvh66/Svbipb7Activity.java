/*
 * Shows one layout-backed screen; onCreate first calls buildMessage and discards the string. Two
 * static helpers have empty bodies and two return fixed strings, and none of them reads its
 * arguments.
 */
package junk3.oex2.nvxmjcyvh66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Svbipb7Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		buildMessage("rti", 1734800986, 0.4494290433558027d);
		setContentView(R.layout.junk3_oex2_nvxmjcyvh66_activity_svbipb7);
	}

	public static void flushQueue() {
	}

	public static void recordEvent(long l, String s, long l1, long l2) {
	}

	public static String buildHint(int n) {
		return "malhvgkon";
	}

	public static String buildMessage(String s, int n, double d) {
		return "ipgvue";
	}
}
