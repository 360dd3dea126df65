/*
 * Shows a single layout when the activity is created; the static helpers beside it play no part in
 * that, and each returns a fixed value whatever its arguments.
 */
package junk4.nfrg6.linvh60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dwbcnks3Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk4_nfrg6_linvh60_activity_dwbcnks3);
	}

	/**
	 * Ignores time and flag and returns the same negative int.
	 */
	public static int getOffset(long time, boolean flag){
		return -189154156;
	}

	/**
	 * Returns the same string literal on every call.
	 */
	public static String getLabel(String text, boolean flag, long time){
		String label = "avbvxwbwr";
		return label;
	}

	public static float getScale(int count, int secondCount, String text, float factor){
		return 0.3092032F;
	}

	public static int getCount(){
		return 1628264111;
	}
	
	
}
