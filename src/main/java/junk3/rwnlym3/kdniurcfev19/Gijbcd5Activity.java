/*
 * Displays one screen from its layout resource after calling getMaxRetries, whose constant
 * negative int result is not used.
 */
package junk3.rwnlym3.kdniurcfev19;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gijbcd5Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getMaxRetries();
		setContentView(R.layout.junk3_rwnlym3_kdniurcfev19_activity_gijbcd5);
	}

	public static int getMaxRetries() {
		return -2023328487;
	}
}
