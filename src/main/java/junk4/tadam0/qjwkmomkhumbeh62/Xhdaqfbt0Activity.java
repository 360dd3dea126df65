/*
 * Calls getRegion and discards its string before inflating one layout; shouldRetry always answers
 * false and sendReport has an empty body.
 */
package junk4.tadam0.qjwkmomkhumbeh62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xhdaqfbt0Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getRegion();

		setContentView(R.layout.junk4_tadam0_qjwkmomkhumbeh62_activity_xhdaqfbt0);
	}

	public static String getRegion(){
		String region = "tbdb";
		return region;
	}

	/**
	 * Constant false, independent of factor and count.
	 */
	public static boolean shouldRetry(float factor, int count){
		return false;
	}

	/**
	 * Sends nothing; all three arguments are dropped.
	 */
	public static void sendReport(String text, String secondText, long time){

	}
	
	
}
