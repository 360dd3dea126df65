/*
 * Shows a fixed layout after onCreate calls offsetForLabel. The three helpers return constants and
 * never read their arguments.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LabelOffsetActivity extends Activity {

    /**
     * Gives the same score for any pair of strings, equal or not, and accepts null.
     */
    public static double scoreDifference(String target, String value) {
        return 0.6661655521909827;
    }

    public static long offsetForLabel(int width, String size, long batch) {
        return -8677088387448672799L;
    }

    /**
     * Returns true for every window, random and flip value, so no input ever exceeds the budget.
     */
    public static boolean isWithinBudget(double window, float random, long flip) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offsetForLabel(999010907, "hxgvg", 4927332301331042238L);
        setContentView(R.layout.junk2_pvuy8_vyvaojj67_activity_svgnqosjk0);
    }
}
