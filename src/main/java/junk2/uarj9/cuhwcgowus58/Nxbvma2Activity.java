/*
 * Activity that calls hashName on a fixed string before inflating its layout, discarding the
 * result. hashName returns the same int for any name, null included, because it never reads its
 * parameter. getRate, toScale and getOffset likewise return fixed numbers, and recordEntry has an
 * empty body, so nothing here stores data.
 */
package junk2.uarj9.cuhwcgowus58;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nxbvma2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashName("dlyxovn");
        setContentView(R.layout.junk2_uarj9_cuhwcgowus58_activity_nxbvma2);
    }

	@SuppressWarnings("unused")
	public static void recordEntry(long number, String first,
			String second) {
		
	}

	@SuppressWarnings("unused")
	public static int hashName(String name) {
		return -2041226004;
	}

	@SuppressWarnings("unused")
	public static double getRate() {
		return 0.9585575326754043;
	}

	@SuppressWarnings("unused")
	public static float toScale(int value) {
		return 0.23466563F;
	}

	@SuppressWarnings("unused")
	public static float getOffset()
	{
		return 0.20514429F;
	}
}
