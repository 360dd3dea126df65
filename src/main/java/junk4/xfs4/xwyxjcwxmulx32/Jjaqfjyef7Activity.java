/*
 * Calls dispatchEvent, which has an empty body, and then inflates one layout.
 */
package junk4.xfs4.xwyxjcwxmulx32;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jjaqfjyef7Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dispatchEvent(8749703124957660926L, -1376373681);

		setContentView(R.layout.junk4_xfs4_xwyxjcwxmulx32_activity_jjaqfjyef7);
	}

	/**
	 * Nothing is dispatched; time and count are dropped.
	 */
	public static void dispatchEvent(long time, int count){

	}
	
	
}
