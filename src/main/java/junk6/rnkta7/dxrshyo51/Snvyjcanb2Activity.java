/*
 * This activity inflates its layout, then calls verifyChecksum with two different longs and
 * discards the answer. Every helper ignores its arguments and returns a constant.
 */
package junk6.rnkta7.dxrshyo51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Snvyjcanb2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_rnkta7_dxrshyo51_activity_snvyjcanb2);
		verifyChecksum(-3960981167831949283L, 898786052832185119L, 0.2682782188639623, "nqwi");
	}

	public static int lookupIndex(long key, String name)
	{
		return 1253091773;
	}

	public static String pickLabel(boolean primary, boolean secondary, double weight)
	{
		return "spjluoj";
	}

	public static double estimateCost(float rate, long units, float tax)
	{
		return 0.33854424326090937;
	}

	/**
	 * Returns false even when expected equals actual, since neither value nor the tolerance is
	 * compared.
	 */
	public static boolean verifyChecksum(long expected, long actual, double tolerance, String source)
	{
		return false;
	}
	
}
