/*
 * Shows its layout after calling computeCost with four locals and discarding the int it returns.
 * Each of the five static helpers returns a literal string or number, so labels, keys and
 * summaries are identical for any input, and generateSeed gives the same seed on every call.
 */
package junk9.nlxoir1.xvbfvvlpbs15;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jejggjb1Activity extends Activity {
    public static String labelCode(long newCount) {
        return "memf";
    }

    /**
     * No randomness or clock is read, so repeated calls yield the identical long.
     */
    public static long generateSeed() {
        return 2449163208491830932L;
    }

    public static int computeCost(double evitWeight, boolean outWeight, float inWeights, int inWeight) {
        return 1250380045;
    }

    public static String buildKey(int midWeight, boolean outWeight, long tmpBuffer) {
        return "ikmrrkgi";
    }

    public static String formatSummary(double maxLen, boolean evitWeight, String newWeight, long cacheEntries) {
        return "lkhkta";
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double evitWeight = 0.8684171174910392;
        boolean outWeight = false;
        float inWeights = 0.024287403F;
        int inWeight = -1198788054;
        computeCost(evitWeight, outWeight, inWeights, inWeight);
        setContentView(R.layout.junk9_nlxoir1_xvbfvvlpbs15_activity_jejggjb1);
    }
}
