/*
 * Activity that inflates its layout and afterwards calls buildCode, ignoring the string it
 * returns. None of the five static helpers reads its arguments: buildCode, calcWeight, getBase and
 * getRatio each return a fixed value, and isValid reports false for every input. The helpers touch
 * no fields or views, so they can be called in any order.
 */
package junk2.wnjlkq4.pwmmchirflsroj88;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bwwikbs0Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_wnjlkq4_pwmmchirflsroj88_activity_bwwikbs0);
        
        buildCode("yecgymw", false, -1266056866);
    }

	@SuppressWarnings("unused")
	public static String buildCode(String text, boolean flag, int count) {
		return "hjsutymc";
	}

	@SuppressWarnings("unused")
	public static boolean isValid(double value, boolean flag,
			long number) {
		return false;
	}

	@SuppressWarnings("unused")
	public static double calcWeight(boolean flag, int first, String text,
			int second) {
		return 0.9528472033712292;
	}

	@SuppressWarnings("unused")
	public static double getBase() {
		return 0.684941238887708;
	}

	@SuppressWarnings("unused")
	public static double getRatio(long number) {
		return 0.3814565451607257;
	}
}
