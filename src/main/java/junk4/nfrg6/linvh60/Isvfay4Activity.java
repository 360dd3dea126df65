/*
 * Sets one layout when created; none of the five static getters is called from here, and each
 * returns a constant and ignores any arguments.
 */
package junk4.nfrg6.linvh60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Isvfay4Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk4_nfrg6_linvh60_activity_isvfay4);
	}

	/**
	 * Same double for every time value.
	 */
	public static double getRatio(long time){
		return 0.6183555036823096;
	}

	public static String getTitle(int count, String text, long time){
		String title = "gtqfsoyr";
		return title;
	}

	public static float getAlpha(){
		return 0.51632863F;
	}

	public static float getWeight(double ratio, int count){
		return 0.58455837F;
	}

	/**
	 * Returns a fixed positive int; time has no effect.
	 */
	public static int getTimeout(long time){
		return 1606917084;
	}
	
	
}
