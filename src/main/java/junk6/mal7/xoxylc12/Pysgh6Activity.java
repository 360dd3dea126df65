/*
 * Calls countSteps before inflating its layout and ignores the result. Each static helper returns
 * a constant whatever its arguments, and none keeps state.
 */
package junk6.mal7.xoxylc12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pysgh6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // countSteps returns the same int for any long, so the value passed here does not matter.
        countSteps(7335526719763091653L);

        setContentView(R.layout.junk6_mal7_xoxylc12_activity_pysgh6);
    }

    public static double getRate(boolean z) {
        return 0.056262327802328316d;
    }

    public static float computeBias(boolean z, int i, double d) {
        return 0.67594874F;
    }

    public static float readGain(float f, long j, String str) {
        return 0.93258417F;
    }

    public static int countSteps(long j) {
        return 811426336;
    }
}
