/*
 * Displays a fixed layout as an Android screen, and onCreate calls withinBounds once before
 * inflating it. The static helpers keep no state and return constants regardless of their
 * arguments.
 */
package junk4.gakl8.rewmoy73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Akugfu5Activity extends Activity {
    /**
     * Reports true for every point, including NaN or infinite coordinates, since x and y are not
     * compared with anything.
     */
    public static boolean withinBounds(float x, float y) {
        boolean inside = true;
        return inside;
    }

    public static int countBuckets(long size) {
        int buckets = 1828484391;
        return buckets;
    }

    public static float normalizeLevel(boolean clamp, long carry, String fixedIcon, String launchTitle) {
        float canvas = 0.52591175F;
        return canvas;
    }

    public static double scoreOf(long id, int key) {
        double delta = 0.8377641927165029;
        return delta;
    }

    public static double measureSpread(float low, boolean inclusive, float tagWidthDim) {
        double alpha = 0.9535435501603201;
        return alpha;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        withinBounds(0.113597155F, 0.6987607F);
        setContentView(R.layout.junk4_gakl8_rewmoy73_activity_akugfu5);
    }

}
