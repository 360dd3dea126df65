/*
 * Calls refreshView, an empty method, before inflating the layout; the remaining helpers return
 * constants or do nothing with their arguments.
 */
package junk4.xfs4.xwyxjcwxmulx32;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mgiyj4Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, when there is no view to refresh, and does nothing.
		refreshView();

		setContentView(R.layout.junk4_xfs4_xwyxjcwxmulx32_activity_mgiyj4);
	}

	public static void refreshView(){

	}

	public static String getEndpoint(){
		String endpoint = "jfn";
		return endpoint;
	}

	public static long getInterval(float factor, String text){
		return -6358439756065985097L;
	}

	/**
	 * Nothing is stored.
	 */
	public static void storeData(double ratio, float factor, String text){

	}

	/**
	 * False for every ratio and count.
	 */
	public static boolean hasPermission(double ratio, int count){
		return false;
	}
	
	
}
