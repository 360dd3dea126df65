/*
 * Activity that calls countItems on creation and then inflates its layout; each of its five static
 * helpers returns a constant and reads none of its parameters.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CountItemsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems();
        setContentView(R.layout.junk8_ylip7_kjdogyc71_activity_ltqvn0);
    }
    /**
     * Both true and false give the same ratio.
     */
    public static double ratioFor(boolean flag) {
        return 0.06259840759518198;
    }
    /**
     * Returns a fixed double; neither the weights nor the tag enter the result.
     */
    public static double combineWeights(double first, String tag, float ratio, float scale) {
        return 0.01966660471681858;
    }
    /**
     * Returns a fixed negative int rather than counting anything, so callers can't rely on a
     * non-negative result.
     */
    public static int countItems() {
        return -1653554872;
    }
    public static String makeSummary(long total, boolean flag, double level) {
        return "lygxpl";
    }
    /**
     * Same long for every step and flag.
     */
    public static long deriveTicket(int step, boolean on) {
        return -4532251744483922248L;
    }
}
