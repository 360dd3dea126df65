/*
 * Creation calls saveValue, which stores nothing, then inflates the layout; the two boolean checks
 * and getTimestamp return constants.
 */
package junk4.ps8.gdqrujjpiy25;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Phfjvod4Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		saveValue("ucxmy", -1653751789);

		setContentView(R.layout.junk4_ps8_gdqrujjpiy25_activity_phfjvod4);
	}

	public static void saveValue(String text, int count){

	}

	/**
	 * Reports true for any factor.
	 */
	public static boolean isSupported(float factor){
		return true;
	}

	public static long getTimestamp(){
		return -4499356590458468280L;
	}

	/**
	 * Reports false for every combination of count, factor and text.
	 */
	public static boolean isAllowed(int count, float factor, String text){
		return false;
	}
	
	
}
