/*
 * Activity that calls scaleFactor with three true flags on creation, then inflates its layout;
 * every static helper returns a fixed value or does nothing, whatever the input.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ScaleFactorActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleFactor(true, true, true);
        setContentView(R.layout.junk8_utlfqi4_csyqxcdmopn110_activity_fadqxgev0);
    }
    /**
     * Neither the key nor the numbers affect the returned constant.
     */
    public static int computeOffset(String key, double defaultValue, double factor, boolean flag) {
        return -26291092;
    }
    /**
     * Always false, whatever base, offset or scale is given.
     */
    public static boolean isReady(double base, int offset, double scale) {
        return false;
    }
    /**
     * Any flag combination yields the same double.
     */
    public static double scaleFactor(boolean flag1, boolean flag2, boolean flag3) {
        return 0.30758568819327137;
    }
    /**
     * Empty body; no theme is applied and the arguments go unread.
     */
    public static void applyTheme(String tag, double value) {
    }
}
