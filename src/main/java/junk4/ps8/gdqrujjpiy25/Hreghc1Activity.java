/*
 * Calls startTask, whose body is empty, before setting one layout; getPriority returns a fixed int
 * and is not used here.
 */
package junk4.ps8.gdqrujjpiy25;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hreghc1Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Nothing runs here, since startTask does nothing with its arguments.
		startTask(4469334456712627607L, false);

		setContentView(R.layout.junk4_ps8_gdqrujjpiy25_activity_hreghc1);
	}

	public static int getPriority(float factor, boolean flag, boolean secondFlag){
		return 71474921;
	}

	/**
	 * Empty body.
	 */
	public static void startTask(long time, boolean flag){

	}
	
	
}
