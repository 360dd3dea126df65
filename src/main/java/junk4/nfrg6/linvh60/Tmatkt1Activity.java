/*
 * Inflates one layout on creation; computeFactor is a standalone static method that ignores all
 * four arguments and returns a fixed double.
 */
package junk4.nfrg6.linvh60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tmatkt1Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk4_nfrg6_linvh60_activity_tmatkt1);
	}

	/**
	 * No arithmetic is done on ratio, text, count or time.
	 */
	public static double computeFactor(double ratio, String text, int count, long time){
		return 0.24790375170985524;
	}
	
	
}
