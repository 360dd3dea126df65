/*
 * Hashes a fixed string on creation, discards the result, then sets the layout. Each static helper
 * returns its own constant without reading its inputs, and the helpers share no state.
 */
package junk6.axqtvd1.wmnlavsej33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mnred7Activity extends Activity {

    /**
     * The text is never read, so every string, empty or null included, maps to the same long.
     */
    public static long hashKey(String text) {
        return -9140502023351233172L;
    }

    public static float normalizeLevel(float level) {
        return 0.052543223F;
    }

    /**
     * Flag and weight are ignored; the packed result is a fixed constant.
     */
    public static long packFlags(boolean flag, float weight) {
        return -3308631979135704257L;
    }

    public static float sampleGain() {
        return 0.42934817F;
    }

    /**
     * Returns the same float for any start, end and step count, zero steps included.
     */
    public static float interpolateRate(long start, int steps, long end) {
        return 0.5167533F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashKey("wlxnkca");
        setContentView(R.layout.junk6_axqtvd1_wmnlavsej33_activity_mnred7);
    }
}
