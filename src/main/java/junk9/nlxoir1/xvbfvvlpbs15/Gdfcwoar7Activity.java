/*
 * Calls recordSample with a double, two longs and an int, then shows its layout. recordSample and
 * adjustOffset have empty bodies, so nothing is recorded or adjusted, and isActive returns true on
 * every call.
 */
package junk9.nlxoir1.xvbfvvlpbs15;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gdfcwoar7Activity extends Activity {
    public static boolean isActive() {
        return true;
    }

    public static void recordSample(double miss, long outWeights, long hitWeight, int oldCount) {
    }

    public static void adjustOffset(float hitWeight, boolean preBucket) {
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double miss = 0.1753861369563242;
        long outWeights = 3061991827920886956L;
        long hitWeight = 6318475175679436248L;
        int oldCount = -1148805943;
        // No copy of the four values survives this call, since recordSample stores nothing.
        recordSample(miss, outWeights, hitWeight, oldCount);
        setContentView(R.layout.junk9_nlxoir1_xvbfvvlpbs15_activity_gdfcwoar7);
    }
}
