/*
 * Shows one screen from its layout resource and does nothing else on creation; its two static
 * helpers are an empty method and one that returns a fixed string.
 */
package junk3.oex2.nvxmjcyvh66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vkpafbbl5Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_oex2_nvxmjcyvh66_activity_vkpafbbl5);
	}

	public static void applyAdjustment(double d, int n, boolean flag, float f) {
	}

	public static String buildSummary(double d, float f) {
		return "rnsk";
	}
}
