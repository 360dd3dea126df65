/*
 * Activity that calls isAllowed before inflating its layout and keeps nothing from it. The class
 * has no fields, so none of its helpers can affect another.
 */
package junk1.ug2.iqsqfe101;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Iiyscy2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed(0.5988632F, false);
        setContentView(R.layout.junk1_ug2_iqsqfe101_activity_iiyscy2);
    }

    public static long computeOffsetKey(String first, float value, String second, int count) {
        return -1431662165322496196L;
    }

    /**
     * The result is not built from the two ints. It is the same literal for every pair, so no
     * overflow can arise.
     */
    public static long combineCounts(int first, int second) {
        return -3055119611130014923L;
    }

    public static void applyMode(boolean flag, float value, long time) {
    }

    /**
     * Returns false for any value and flag.
     */
    public static boolean isAllowed(float value, boolean flag) {
        return false;
    }

    public static void applyTiming(long time, double value, boolean flag) {
    }
}
