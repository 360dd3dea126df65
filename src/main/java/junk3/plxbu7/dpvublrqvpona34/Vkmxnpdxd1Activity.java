/*
 * Displays one screen from its layout resource, first calling adjustLevel, a static method with an
 * empty body, so creation has no effect beyond setting the content view.
 */
package junk3.plxbu7.dpvublrqvpona34;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vkmxnpdxd1Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		adjustLevel(true, false, 0.22054124f);
		setContentView(R.layout.junk3_plxbu7_dpvublrqvpona34_activity_vkmxnpdxd1);
	}

	public static void adjustLevel(boolean flag, boolean flag1, float f) {
	}
}
