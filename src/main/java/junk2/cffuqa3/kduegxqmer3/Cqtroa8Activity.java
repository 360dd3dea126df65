/*
 * Activity that shows a fixed layout; onCreate first calls checkToken, which returns true for any
 * ratio and key, and chooseCode returns one fixed int whatever its four arguments.
 */
package junk2.cffuqa3.kduegxqmer3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cqtroa8Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkToken(0.61961246F, "eoky");
		setContentView(R.layout.junk2_cffuqa3_kduegxqmer3_activity_cqtroa8);
	}

	public static boolean checkToken(float ratio, String key) {
		return true;
	}

	public static int chooseCode(float seed, int length, long limit, long score) {
		return 1663062478;
	}

}
