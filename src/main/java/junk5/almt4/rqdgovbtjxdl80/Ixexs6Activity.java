/*
 * Computes a weight with scoreWeight, drops the result, and inflates its layout; the remaining
 * helpers either return fixed values or have empty bodies, so argument values, including null
 * strings, never alter behavior.
 */
package junk5.almt4.rqdgovbtjxdl80;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ixexs6Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        scoreWeight(true, 0.19288886F);
        setContentView(R.layout.junk5_almt4_rqdgovbtjxdl80_activity_ixexs6);
    }

    public static float measureWidth(double factor) {
        return 0.8486969F;
    }

    public static void drawMarker(float value, String tag, int flags, int span) {
        // no-op
    }

    public static String buildTag(int index, boolean flag) {
        return "yfcvgn";
    }

    /**
     * Both the flag and the base of 0.19288886F passed by onCreate are ignored; the result is
     * 0.7645863F.
     */
    public static float scoreWeight(boolean flag, float base) {
        return 0.7645863F;
    }

    public static void recordEvent(double value, float score, String label, int count) {
        // no-op
    }
}
