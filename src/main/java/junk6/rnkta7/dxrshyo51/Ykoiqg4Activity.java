/*
 * Calls isReady before inflating the layout. isReady always reports false, the result is ignored,
 * and the layout is set regardless.
 */
package junk6.rnkta7.dxrshyo51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ykoiqg4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		isReady();
		setContentView(R.layout.junk6_rnkta7_dxrshyo51_activity_ykoiqg4);
	}

	public static long averageOf(double first, double second, int count, int weight)
	{
		return 8462119330180730915L;
	}

	public static void clearQueue()
	{
	}

	public static boolean isReady()
	{
		return false;
	}

	/**
	 * Returns false even when forced is true, whatever the chance.
	 */
	public static boolean shouldSkip(boolean forced, float chance)
	{
		return false;
	}
	
}
