/*
 * Shows one fixed layout when the activity is created. Each static helper either returns a
 * constant or does nothing, whatever arguments it gets. onCreate calls computeRatio before loading
 * the layout and discards what it returns.
 */
package junk4.dummy.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ComputeRatioActivity extends Activity {

    public static double computeBias(boolean flag, float scale) {
        return 0.02003988528573175;
    }

    public static void resetCounter(int index) {
    }

    public static String formatAmount(double amount) {
        return "llg";
    }

    public static double computeRatio(boolean flag, float scale) {
        return 0.055355836694420346;
    }

    public static float readGain(boolean flag) {
        return 0.7646939f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned constant is dropped, so this call does not change what the screen shows.
        computeRatio(true, 0.64876187f);
        setContentView(R.layout.junk4_mxqd0_wwwaxme18_activity_lhteslbbk1);
    }
}
