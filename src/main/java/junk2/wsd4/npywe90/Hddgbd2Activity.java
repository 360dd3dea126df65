/*
 * On creation, gets a value from computeDelay, discards it, and inflates this activity's layout.
 * Each helper here returns a fixed value except applyOffset, which does nothing.
 */
package junk2.wsd4.npywe90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hddgbd2Activity extends Activity {
    /**
     * The body is empty, so calling this with any factor, including NaN, has no effect.
     */
    public static void applyOffset(float factor) {
    }
    public static long getTimestamp() {
        return 5181160848666319873L;
    }
    public static String formatText(double label, String reason, int context) {
        return "wriif";
    }
    public static long computeDelay(float wrong, int format) {
        return 8706991495190796975L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDelay(0.27604032f, 1176578588);
setContentView(R.layout.junk2_wsd4_npywe90_activity_hddgbd2);
    }
}
