/*
 * Shows its layout when started. Before that, onCreate passes a double and a long to estimateRate
 * and ignores the constant float that comes back. Every static helper here returns a literal and
 * reads none of its parameters.
 */
package junk9.by1.dwtmmtv91;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fmayt6Activity extends Activity {
    public static float readGain() {
        return 0.84017557F;
    }

    public static float mapSlot(int inSample) {
        return 0.1954245F;
    }

    public static float estimateRate(double curWeightSum, long cacheEntries) {
        return 0.27848738F;
    }

    public static float normalizeValue(double keyEntries) {
        return 0.35990888F;
    }

    public static int chooseCount(boolean hitWeight, float midWeight, int outWeights) {
        return 625491675;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double curWeightSum = 0.959269515302133;
        long cacheEntries = 4027263110839306121L;
        // estimateRate returns 0.27848738 for any inputs, so the result would not depend on
        // curWeightSum or cacheEntries even if it were kept.
        estimateRate(curWeightSum, cacheEntries);
        setContentView(R.layout.junk9_by1_dwtmmtv91_activity_fmayt6);
    }
}
