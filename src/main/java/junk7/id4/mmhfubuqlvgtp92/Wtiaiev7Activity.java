/*
 * Calls computeIndex with fixed arguments, keeps nothing it returns, then inflates its layout.
 * None of the five static methods reads a parameter or a field: readWeight, computeFactor and
 * computeIndex return fixed numbers, buildKey returns a fixed string, and isEnabled returns true.
 */
package junk7.id4.mmhfubuqlvgtp92;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wtiaiev7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeIndex(0.42626357F, "sqbswyesok", "tinrkng", -1574195821);
        setContentView(R.layout.junk7_id4_mmhfubuqlvgtp92_activity_wtiaiev7);
    }

    public static double readWeight(boolean enabled) {
        return 0.9627500468595172;
    }

    public static String buildKey(float size, long score, String limit) {
        return "ldglqa";
    }

    public static double computeFactor(long max, boolean valid, int size, int total) {
        return 0.8795264001322398;
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * Gives the same negative int for any weight, name, source or offset, null strings included.
     */
    public static int computeIndex(float weight, String name, String source, int offset) {
        return -1495002724;
    }

}
