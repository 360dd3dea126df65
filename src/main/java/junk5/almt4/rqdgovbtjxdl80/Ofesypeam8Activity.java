/*
 * Formats a caption during onCreate and then sets the layout; the five static helpers return fixed
 * values or do nothing, so calling them in any order gives the same results.
 */
package junk5.almt4.rqdgovbtjxdl80;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ofesypeam8Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        formatCaption(true, -991289617, 4708537750683835872L, 0.06934953F);
        setContentView(R.layout.junk5_almt4_rqdgovbtjxdl80_activity_ofesypeam8);
    }

    public static float blendValue(double a, double b) {
        return 0.6627288F;
    }

    public static long readDuration() {
        return -4524904367276544772L;
    }

    public static void logSample(double value, int tag, long stamp) {
        // no-op
    }

    /**
     * Returns "wnrdpdsw" for every input; the offset, seed and factor supplied by onCreate are
     * ignored.
     */
    public static String formatCaption(boolean flag, int offset, long seed, float value) {
        return "wnrdpdsw";
    }

    /**
     * Reports false on every call, so any check against it takes the not-ready branch.
     */
    public static boolean isReady() {
        return false;
    }
}
