/*
 * Passes false to countHits, which returns a fixed negative int, then sets the layout. syncPair
 * and notifyChange have empty bodies, and computeCurve returns one double.
 */
package junk9.nlxoir1.xvbfvvlpbs15;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xcoqylq0Activity extends Activity {
    public static int countHits(boolean keyEntries) {
        return -1235726355;
    }

    /**
     * Does nothing with either flag, so no state is shared or updated.
     */
    public static void syncPair(boolean miss, boolean tmpBuffer) {
    }

    public static double computeCurve(float newWeightSum, double curWeightSum, double outWeight) {
        return 0.6159497680345971;
    }

    public static void notifyChange(int hitWeight, boolean cacheEntries, String oldWeight) {
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean keyEntries = false;
        countHits(keyEntries);
        setContentView(R.layout.junk9_nlxoir1_xvbfvvlpbs15_activity_xcoqylq0);
    }
}
