/*
 * Calls adjustThreshold with fixed arguments and then shows its layout. convertUnits, readRatio,
 * adjustThreshold and acceptRequest return constants whatever they are passed, and flushBuffer has
 * an empty body.
 */
package junk7.qf4.qrofmwplcvoiul14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qpviuog0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adjusted threshold is dropped, so these flags and the float do not influence the
        // screen.
        adjustThreshold(false, false, 0.0058138967F, false);
        setContentView(R.layout.junk7_qf4_qrofmwplcvoiul14_activity_qpviuog0);
    }

    public static double convertUnits(float backoff) {
        return 0.3070400970916952D;
    }

    public static double readRatio() {
        return 0.6488216534881661D;
    }

    public static void flushBuffer() {
    }

    public static float adjustThreshold(boolean state, boolean delta, float source, boolean segmentId) {
        return 0.061419666F;
    }

    /**
     * Rejects every request, because it returns false for any name, key, segment and level.
     */
    public static boolean acceptRequest(String name, boolean key, int segmentId, int level) {
        return false;
    }
}
