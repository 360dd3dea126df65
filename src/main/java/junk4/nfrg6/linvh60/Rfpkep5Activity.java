/*
 * Sets the layout and then calls getStamp, dropping its fixed long result.
 */
package junk4.nfrg6.linvh60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Rfpkep5Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk4_nfrg6_linvh60_activity_rfpkep5);
		// Runs after setContentView; the result is discarded and nothing is changed.
		getStamp(false);
	}

	public static void logEvent(double ratio, String text){

	}

	/**
	 * flag is ignored, and the same long comes back each time.
	 */
	public static long getStamp(boolean flag){
		return 355737267846821220L;
	}
	
	
}
