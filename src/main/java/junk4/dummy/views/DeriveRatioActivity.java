/*
 * Sets one layout when created. Each of the five static helpers returns a fixed value without
 * reading its parameters, so hasMatch and isSane report false for any input. During onCreate only
 * deriveRatio runs, and its result is dropped.
 */
package junk4.dummy.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class DeriveRatioActivity extends Activity {

    public static float calcFactor(boolean flag, long stamp, int index, float scale) {
        return 0.83289933f;
    }

    public static boolean hasMatch(float scale, String key, double ratio) {
        return false;
    }

    public static double deriveRatio(double ratio, long stamp) {
        return 0.6496063362662226;
    }

    public static boolean isSane(double ratio) {
        return false;
    }

    public static int sumCodes(int first, String label, boolean flag, int second) {
        return 3826629;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is ignored, so these arguments have no effect.
        deriveRatio(0.4751573083447159, -8899444806245402288L);
        setContentView(R.layout.junk4_mxqd0_wwwaxme18_activity_evsohbg0);
    }
}
