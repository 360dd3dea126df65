/*
 * Calls resetState, whose body is empty, then inflates the layout, and the class holds no state.
 * labelFor and defaultTitle return fixed strings, and checkLimit returns true whatever the value
 * or strict flag.
 */
package junk6.rnkta7.dxrshyo51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ephxr1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		resetState();
		setContentView(R.layout.junk6_rnkta7_dxrshyo51_activity_ephxr1);
	}

	public static String labelFor(int value)
	{
		return "yvqpdr";
	}

	public static int pickCode()
	{
		return -374628664;
	}

	public static boolean checkLimit(long value, boolean strict)
	{
		return true;
	}

	public static void resetState()
	{
	}

	public static String defaultTitle()
	{
		return "dleiwyrnij";
	}
	
}
