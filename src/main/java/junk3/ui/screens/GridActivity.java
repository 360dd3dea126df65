/*
 * Calls adjustSpeed, whose body is empty, then inflates a fixed layout. lookupKey, roundCount and
 * describeEvent each return a constant and drawGrid does nothing, so no state is shared or
 * changed.
 */
package junk3.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class GridActivity extends Activity {
    public static long lookupKey(String name, double scale, long stamp, String tag) {
        return -1990266207406806524L;
    }

    /**
     * Does no rounding, and the same int comes back for any input, including NaN.
     */
    public static int roundCount(double value) {
        return 47496965;
    }

    public static String describeEvent(long stamp) {
        return "vhkryh";
    }

    /**
     * Accepts any rows and cols, including zero or negative values, since its body is empty.
     */
    public static void drawGrid(int rows, int cols, boolean flag, String label) {

    }

    public static void adjustSpeed(double value, boolean flag, float ratio, boolean active) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustSpeed(0.01005766899776872, false, 0.48182684f, true);
        setContentView(R.layout.junk3_ft3_brpbscvi111_activity_llimxjqx4);
    }
}
