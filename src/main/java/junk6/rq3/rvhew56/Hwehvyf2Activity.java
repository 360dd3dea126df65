/*
 * Calls resetCounter, an empty method, before inflating the layout, so no counter is kept.
 * weighRisk returns one fixed double for every input.
 */
package junk6.rq3.rvhew56;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hwehvyf2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		resetCounter(1319389919);
		setContentView(R.layout.junk6_rq3_rvhew56_activity_hwehvyf2);
	}

	public static double weighRisk(boolean cautious, float exposure, long amount, float factor)
	{
		return 0.32459241903588776;
	}

	public static void resetCounter(int start)
	{
	}
	
}
