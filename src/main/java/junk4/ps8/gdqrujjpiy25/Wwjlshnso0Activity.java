/*
 * Calls getSequence and discards its result before setting the one layout.
 */
package junk4.ps8.gdqrujjpiy25;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wwjlshnso0Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSequence(3177357830542405988L);

		setContentView(R.layout.junk4_ps8_gdqrujjpiy25_activity_wwjlshnso0);
	}

	/**
	 * Returns a fixed long and never reads time, so repeated calls give the same value rather than
	 * a sequence.
	 */
	public static long getSequence(long time){
		return 8486832148482529552L;
	}
	
	
}
