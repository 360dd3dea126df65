/*
 * On creation, this activity calls hashValue before inflating its layout and discards the result.
 * hashValue, mixSeeds and maxRetries return fixed numbers, and isValidToken returns true for any
 * string, null or empty included, since it never reads its input.
 */
package junk6.pexs3.lyyahswnenu50;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wqugwomg1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		hashValue(0.51074374f, false, -1849852705824700621L);
		setContentView(R.layout.junk6_pexs3_lyyahswnenu50_activity_wqugwomg1);
	}

	public static long mixSeeds(long seed, double mix, long otherSeed)
	{
		return 5857269003272321650L;
	}

	public static int hashValue(float value, boolean salted, long seed)
	{
		return 332157503;
	}

	public static boolean isValidToken(String input)
	{
		return true;
	}

	public static int maxRetries()
	{
		return 19816601;
	}
	
}
