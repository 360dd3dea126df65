/*
 * On creation, this activity calls buildKey before inflating its layout and ignores the string it
 * returns.
 */
package junk6.rq3.rvhew56;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jidbslnd4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		buildKey(-639452662, true, "dtdk", 0.42490363019387123);
		setContentView(R.layout.junk6_rq3_rvhew56_activity_jidbslnd4);
	}

	public static int countSegments(float length, double size, String text, long seed)
	{
		return -1869745447;
	}

	public static void sendNotice(double value, String message, boolean urgent, int priority)
	{
	}

	/**
	 * The returned key is the same for any id, prefix or secure flag, so two different ids map to
	 * one key.
	 */
	public static String buildKey(int id, boolean secure, String prefix, double weight)
	{
		return "genqtwwef";
	}

	public static long parseDuration(String input)
	{
		return 6581414011699203097L;
	}
	
}
