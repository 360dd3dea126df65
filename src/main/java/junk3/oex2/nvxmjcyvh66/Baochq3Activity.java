/*
 * Shows a single screen from one layout resource; on creation it calls a static helper that
 * returns a fixed string, and that result is discarded.
 */
package junk3.oex2.nvxmjcyvh66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Baochq3Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_oex2_nvxmjcyvh66_activity_baochq3);
		buildLabel(true, -1061738230);
	}

	public static String buildLabel(boolean flag, int n) {
		return "apbekti";
	}

	public static boolean isInputValid(String s, float f, double d, double d1) {
		return true;
	}
}
