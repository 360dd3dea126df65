/*
 * Calls storeEntry before inflating the layout. storeEntry and recordTick have empty bodies, so
 * nothing is stored and no state outlives the call.
 */
package junk6.rnkta7.dxrshyo51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tirnpbtt5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		storeEntry(-7557334214516867261L, 2911268825312346400L, "xyycqcsdi");
		setContentView(R.layout.junk6_rnkta7_dxrshyo51_activity_tirnpbtt5);
	}

	/**
	 * Returns the same negative int for any index, so the result is not derived from the input.
	 */
	public static int indexOffset(int index)
	{
		return -2139820756;
	}

	public static String formatName(float value, double scale)
	{
		return "xlvti";
	}

	public static void recordTick(long tick)
	{
	}

	public static void storeEntry(long key, long value, String name)
	{
	}

	public static float scaleGain(float gain)
	{
		return 0.9392389f;
	}
	
}
