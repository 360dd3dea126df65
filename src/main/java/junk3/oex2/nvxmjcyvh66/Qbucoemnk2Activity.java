/*
 * Shows one layout-backed screen, calling computeLevel first and dropping its int result. The
 * three static helpers take no account of their parameters, and each returns a fixed int.
 */
package junk3.oex2.nvxmjcyvh66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qbucoemnk2Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		computeLevel(true, -2211411493681931777l, 0.17029792f);
		setContentView(R.layout.junk3_oex2_nvxmjcyvh66_activity_qbucoemnk2);
	}

	public static int computeLimit(float f, int n) {
		return 614569245;
	}

	public static int computeLevel(boolean flag, long l, float f) {
		return 1930086148;
	}

	public static int getMaxItems() {
		return 1935487653;
	}
}
