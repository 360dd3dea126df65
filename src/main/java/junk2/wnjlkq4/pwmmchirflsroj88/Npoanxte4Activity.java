/*
 * Activity that calls formatName before inflating its layout and drops the result. lookupIndex,
 * describeValue and formatName each return a fixed value whatever their arguments, and
 * notifyChange has an empty body, so no call here carries data forward.
 */
package junk2.wnjlkq4.pwmmchirflsroj88;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Npoanxte4Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatName(0.09976100728626336, 2543005769467635420L);
        setContentView(R.layout.junk2_wnjlkq4_pwmmchirflsroj88_activity_npoanxte4);
    }

	@SuppressWarnings("unused")
	public static int lookupIndex(double value, int count,
			String text) {
		return -882856636;
	}

	@SuppressWarnings("unused")
	public static void notifyChange(int count, float value) {
		
	}

	@SuppressWarnings("unused")
	public static String describeValue(float value) {
		return "cceedxu";
	}

	@SuppressWarnings("unused")
	public static String formatName(double value, long number) {
		return "ytedjqukyr";
	}
}
