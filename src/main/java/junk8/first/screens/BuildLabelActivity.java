/*
 * Activity that, on creation, calls buildLabel and then inflates its layout; each of its static
 * helpers returns a fixed value or does nothing, whatever arguments it receives.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BuildLabelActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, while no views exist yet; buildLabel reads no views, so
        // swapping the two calls would change nothing.
        buildLabel("fgmuowin", true, "kigxmw", false);
        setContentView(R.layout.junk8_utlfqi4_csyqxcdmopn110_activity_lpigiv2);
    }
    /**
     * Same constant for every seed and size.
     */
    public static int pickCode(long seed, int size) {
        return -310713527;
    }
    public static float blendAlpha(long id, double factor, int steps) {
        return 0.58068216F;
    }
    public static String buildLabel(String name, boolean flag1, String tag, boolean flag2) {
        return "gwry";
    }
    public static void refreshView(boolean highlight, float level, int delta, float scale) {
    }
}
