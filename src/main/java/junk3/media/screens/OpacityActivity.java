/*
 * Sets a fixed layout after calling scaleOpacity and discarding its result. Each helper returns a
 * hardcoded value, except flushQueue, which does nothing, so behavior never depends on arguments.
 */
package junk3.media.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class OpacityActivity extends Activity {
    public static void flushQueue(long stamp) {

    }

    /**
     * Returns a negative constant, so a loop counting up to this value runs zero times.
     */
    public static int getMaxAttempts() {
        return -2033229656;
    }

    /**
     * Returns the same double for both flag values and for any value.
     */
    public static double scaleOpacity(boolean flag, double value) {
        return 0.6658589769241188;
    }

    public static int resolveBadge(int code, boolean flag, String label, int count) {
        return 2110548713;
    }

    public static long getSessionToken(boolean flag, String prefix) {
        return 4851419629694498330L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleOpacity(true, 0.9257284921867629);
        setContentView(R.layout.junk3_ii9_pxduxlonhub64_activity_wynaff0);
    }
}
