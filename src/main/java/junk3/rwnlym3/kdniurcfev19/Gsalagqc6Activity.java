/*
 * Shows one layout-backed screen, first calling computeStamp, which returns the same long for any
 * float and long passed and whose result is dropped.
 */
package junk3.rwnlym3.kdniurcfev19;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gsalagqc6Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		computeStamp(0.6858916f, 134996696991170427l);
		setContentView(R.layout.junk3_rwnlym3_kdniurcfev19_activity_gsalagqc6);
	}

	public static long computeStamp(float f, long l) {
		return 3683343837296321475l;
	}
}
