/*
 * Calls the empty clearCache before inflating one layout; getToken returns the same string literal
 * whatever time is given.
 */
package junk4.ps8.gdqrujjpiy25;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qinpvory3Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No cache is touched, because clearCache has an empty body.
		clearCache(60711131258034327L);

		setContentView(R.layout.junk4_ps8_gdqrujjpiy25_activity_qinpvory3);
	}

	public static String getToken(long time){
		String token = "gqib";
		return token;
	}

	public static void clearCache(long time){

	}
	
	
}
