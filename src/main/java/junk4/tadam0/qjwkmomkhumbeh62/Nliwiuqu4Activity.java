/*
 * Creation calls getSize without using its float, then sets the layout; the other three static
 * methods return constants and ignore their parameters.
 */
package junk4.tadam0.qjwkmomkhumbeh62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nliwiuqu4Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSize();

		setContentView(R.layout.junk4_tadam0_qjwkmomkhumbeh62_activity_nliwiuqu4);
	}

	public static float getSize(){
		return 0.50286144F;
	}

	public static int getCode(boolean flag, int count, String text, double ratio){
		return -1660620039;
	}

	/**
	 * False for any inputs, so callers can never get a true result.
	 */
	public static boolean isValid(int count, boolean flag, double ratio){
		return false;
	}

	/**
	 * ratio is not read, and the index is always the same int.
	 */
	public static int getIndex(double ratio){
		return 717951495;
	}
	
	
}
