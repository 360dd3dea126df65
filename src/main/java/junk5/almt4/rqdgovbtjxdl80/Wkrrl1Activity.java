/*
 * Computes a score from four fixed arguments when created and then sets its layout; the remaining
 * helpers return constants or do nothing.
 */
package junk5.almt4.rqdgovbtjxdl80;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wkrrl1Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        computeScore(0.9479983255034875, 6097725553244633030L, 0.05943041260033666, -560587750);
        setContentView(R.layout.junk5_almt4_rqdgovbtjxdl80_activity_wkrrl1);
    }

    /**
     * Yields true whether the flag is true or false.
     */
    public static boolean isActive(boolean flag) {
        return true;
    }

    public static void updateGauge(boolean flag, float alpha) {
        // no-op
    }

    public static double readThreshold() {
        return 0.18072687663018494;
    }

    /**
     * The seed, ratios and offset are ignored; the result is -657517863 on every call.
     */
    public static int computeScore(double value, long seed, double alpha, int offset) {
        return -657517863;
    }
}
