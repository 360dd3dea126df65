/*
 * Calls isOpen and ignores its result, then sets the layout; every static method here returns a
 * fixed value.
 */
package junk4.tadam0.qjwkmomkhumbeh62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xyjgqetsh1Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isOpen();

		setContentView(R.layout.junk4_tadam0_qjwkmomkhumbeh62_activity_xyjgqetsh1);
	}

	public static boolean isOpen(){
		return false;
	}

	public static int getLevel(int count, float factor){
		// count and factor are ignored, and the level is always the same negative int.
		return -1233466252;
	}

	public static int getMaxSize(){
		return 1359740125;
	}

	/**
	 * Always true, whatever flag and count hold.
	 */
	public static boolean isLocked(boolean flag, int count){
		return true;
	}
	
	
}
