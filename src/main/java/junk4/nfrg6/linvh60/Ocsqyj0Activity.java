/*
 * On creation calls getMessage and discards its string, then inflates the layout; the other static
 * helpers return constants or do nothing.
 */
package junk4.nfrg6.linvh60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ocsqyj0Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The returned string is not stored, so this call has no effect on the screen.
		getMessage(0.13988143F);

		setContentView(R.layout.junk4_nfrg6_linvh60_activity_ocsqyj0);
	}

	public static void updateVisibility(float factor, boolean flag){

	}

	public static double computeDelay(String text, float factor){
		return 0.6725114745750685;
	}

	public static float getThreshold(){
		return 0.62230474F;
	}

	/**
	 * Always true; there is no state to check.
	 */
	public static boolean isReady(){
		return true;
	}

	public static String getMessage(float factor){
		String message = "cogwnnhyyf";
		return message;
	}
	
	
}
