/*
 * Activity that calls isEnabled and discards the boolean before inflating its layout. Both boolean
 * helpers return false on every call.
 */
package junk1.rm1.novftbxubg1;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gwgos1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled();
        setContentView(R.layout.junk1_rm1_novftbxubg1_activity_gwgos1);
    }

    public static boolean isReady() {
        return false;
    }

    /**
     * The long result is a fixed literal. start, time and end are never read, so any span, even a
     * reversed one, yields the same value.
     */
    public static long measureSpan(float start, long time, float end) {
        return -8062628023748596683L;
    }

    public static float computeRatio(boolean flag, int count, double value, long time) {
        return 0.32517874F;
    }

    public static boolean isEnabled() {
        return false;
    }
}
