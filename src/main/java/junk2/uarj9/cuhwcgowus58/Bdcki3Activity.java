/*
 * Activity that inflates one layout when created, then calls checkToken and drops its result. Each
 * static helper ignores its arguments: computeId and checkToken return fixed constants and
 * logEvent has an empty body, so none keeps state.
 */
package junk2.uarj9.cuhwcgowus58;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bdcki3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_uarj9_cuhwcgowus58_activity_bdcki3);
        
        checkToken(0.30742788F, "kemakmypk");
    }

	@SuppressWarnings("unused")
	public static long computeId(boolean flag, String text) 
	{
		return 4316507699044625060L;
	}

	@SuppressWarnings("unused")
	public static boolean checkToken(float value,
			String text) 
	{
		return false;
	}

	@SuppressWarnings("unused")
	public static void logEvent(String text, float value,
			String first, String second) {
		
	}
}
