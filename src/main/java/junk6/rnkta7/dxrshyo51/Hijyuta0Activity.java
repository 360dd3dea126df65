/*
 * Calls defaultWeight, which always returns the same double, and then sets the content view. The
 * returned weight is not used.
 */
package junk6.rnkta7.dxrshyo51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hijyuta0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		defaultWeight();
		setContentView(R.layout.junk6_rnkta7_dxrshyo51_activity_hijyuta0);
	}

	public static double defaultWeight()
	{
		return 0.34549634156861897;
	}
	
}
