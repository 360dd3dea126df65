/*
 * On creation, calls matchesPattern and then sets this activity's layout. The boolean helpers
 * answer true for any input and readScore returns a fixed float. applyAdjustment and recordEvent
 * have empty bodies, so no event is stored anywhere.
 */
package junk2.xo5.tvxweviql112;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xdjgawjtq7Activity extends Activity {
    public static float readScore(String start) {
        return 0.082497895f;
    }
    public static void applyAdjustment(boolean offset, float mask) {
    }
    public static void recordEvent(double ctx, int data, String source) {
    }
    /**
     * No matching is done: the target and min are ignored, so even a null target gives true.
     */
    public static boolean matchesPattern(String target, int min) {
        return true;
    }
    public static boolean isPositive(int level) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchesPattern("yvxohimbqa", -426420310);
setContentView(R.layout.junk2_xo5_tvxweviql112_activity_xdjgawjtq7);
    }
}
