/*
 * Activity that calls renderTag with fixed arguments on creation, then inflates its layout; each
 * static helper returns a constant string or long, or does nothing, without reading its arguments.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RenderTagActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, and renderTag touches no views, so nothing is rendered here.
        renderTag(-1723038325, false, 0.41533603520019746);
        setContentView(R.layout.junk9_bgtltb0_rcujwhbvrdr17_activity_wcatwaem1);
    }
    /**
     * The same header for every offset, seed, base and timestamp.
     */
    public static String buildHeader(float offset, float seed, double base, long ts) {
        return "ssngga";
    }
    /**
     * Returns a fixed negative long for both flag values, so it cannot serve as a non-negative
     * delay.
     */
    public static long nextDelay(boolean flag) {
        return -6588656238504575048L;
    }
    /**
     * Returns a fixed string rather than text derived from the stamp or the input text.
     */
    public static String wrapText(long stamp, String text) {
        return "mvkvqt";
    }
    /**
     * Empty body; nothing is logged.
     */
    public static void emitLog(float phase, double weight, String tag) {
    }
    /**
     * The same string for every offset, flag and threshold.
     */
    public static String renderTag(int offset, boolean on, double threshold) {
        return "mersogy";
    }
}
