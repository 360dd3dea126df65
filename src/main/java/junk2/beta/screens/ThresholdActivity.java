/*
 * Inflates the layout first and only then calls isThresholdReached, whose result is not read. Each
 * helper returns a constant.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ThresholdActivity extends Activity {

    /**
     * Returns true for every span, limit, grace flag and extra count, so the threshold always
     * reads as reached.
     */
    public static boolean isThresholdReached(long span, double limit, boolean grace, int extra) {
        return true;
    }

    public static double sampleRatio(long id) {
        return 0.49452438274570265;
    }

    /**
     * Builds no key from its inputs, and the same string comes back each time.
     */
    public static String buildRecordKey(long spread, String tail, String count, double shape) {
        return "nedrnabxl";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_pvuy8_vyvaojj67_activity_keftwk1);
        isThresholdReached(7511156512747399265L, 0.37043475164173545, true, 359695131);
    }
}
