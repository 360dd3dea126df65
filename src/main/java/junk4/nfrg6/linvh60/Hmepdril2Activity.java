/*
 * Calls applySettings before inflating one layout, but that method has an empty body, so nothing
 * changes before the layout is set.
 */
package junk4.nfrg6.linvh60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hmepdril2Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applySettings("jhswmklji", 0.898749771104814, "kbygu", true);

		setContentView(R.layout.junk4_nfrg6_linvh60_activity_hmepdril2);
	}

	/**
	 * Empty body: the arguments are accepted and dropped.
	 */
	public static void applySettings(String text, double ratio, String secondText, boolean flag){

	}

	public static void resetState(){

	}
	
	
}
