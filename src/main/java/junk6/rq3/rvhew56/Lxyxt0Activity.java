/*
 * Calls updateTimer, whose body is empty, with a large elapsed value before setting the layout. No
 * timer state is kept.
 */
package junk6.rq3.rvhew56;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lxyxt0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		updateTimer(false, 3885474740848822880L, 0.038057625f);
		setContentView(R.layout.junk6_rq3_rvhew56_activity_lxyxt0);
	}

	public static void updateTimer(boolean paused, long elapsed, float rate)
	{
	}

	public static float initialRate()
	{
		return 0.14276081f;
	}

	/**
	 * Returns the same negative long on every call, and no computation produces it.
	 */
	public static long baseTimeout()
	{
		return -8571499995634795351L;
	}
	
}
