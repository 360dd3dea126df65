/*
 * Sets its layout and then calls isReady, which returns true for any inputs, without acting on the
 * answer. The remaining helpers also return literals, including hashKey, whose result does not
 * depend on the string it is given.
 */
package junk9.iquxb4.quyqa48;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lners3Activity extends Activity {
    public static boolean isReady(float keyEntries, double oldWeight) {
        return true;
    }

    public static float computeWeight(long inSample, int curWeightSum, double cacheEntries) {
        return 0.32174665F;
    }

    /**
     * The parameter is never read, so every key, null included, maps to the same negative long and
     * no exception is possible.
     */
    public static long hashKey(String keyEntries) {
        return -3758132764764205611L;
    }

    public static long sumSeries(int outWeight, long newWeightSum, double newWeight, double hitWeight) {
        return 7245561093030924065L;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_iquxb4_quyqa48_activity_lners3);
        float keyEntries = 0.40511072F;
        double oldWeight = 0.6794527420779773;
        isReady(keyEntries, oldWeight);
    }
}
