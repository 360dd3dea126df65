/*
 * Calls isExpired with two literal longs and discards the answer, then sets the layout;
 * isConnected and getAddress return constants.
 */
package junk4.xfs4.xwyxjcwxmulx32;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Iyriodkoy6Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isExpired(-6864943764292511562L, -7135639284375422609L, false);

		setContentView(R.layout.junk4_xfs4_xwyxjcwxmulx32_activity_iyriodkoy6);
	}

	/**
	 * Always true; time and secondTime are never compared.
	 */
	public static boolean isExpired(long time, long secondTime, boolean flag){
		return true;
	}

	/**
	 * Always false, with no connection check.
	 */
	public static boolean isConnected(){
		return false;
	}

	public static String getAddress(long time){
		String address = "xhhtqjevrv";
		return address;
	}
	
	
}
