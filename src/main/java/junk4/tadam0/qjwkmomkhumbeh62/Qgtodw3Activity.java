/*
 * Calls getExpiry and drops the value, then inflates the layout; getPath and getHost return fixed
 * string literals.
 */
package junk4.tadam0.qjwkmomkhumbeh62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qgtodw3Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getExpiry();

		setContentView(R.layout.junk4_tadam0_qjwkmomkhumbeh62_activity_qgtodw3);
	}

	/**
	 * Same negative long on every call; it is not computed from any clock.
	 */
	public static long getExpiry(){
		return -2822680381680772986L;
	}

	/**
	 * ratio and factor play no part in the result.
	 */
	public static String getPath(double ratio, float factor){
		String path = "xbaisxegg";
		return path;
	}

	public static String getHost(){
		String host = "nojshkmirj";
		return host;
	}
	
	
}
