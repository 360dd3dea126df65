/*
 * Calls getRetryCount and ignores the result, then sets the layout; getBackoff returns a constant
 * double.
 */
package junk4.tadam0.qjwkmomkhumbeh62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Toqdgd2Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getRetryCount();

		setContentView(R.layout.junk4_tadam0_qjwkmomkhumbeh62_activity_toqdgd2);
	}

	/**
	 * The value is negative and fixed, and nothing here loops on it.
	 */
	public static int getRetryCount(){
		return -54531000;
	}

	/**
	 * factor is not used.
	 */
	public static double getBackoff(float factor){
		return 0.9538881929942841;
	}
	
	
}
