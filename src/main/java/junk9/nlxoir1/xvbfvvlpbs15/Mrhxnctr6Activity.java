/*
 * Calls deriveOffset with a double, two longs and a float, then inflates its layout. Every helper
 * here returns a constant, so deriveOffset's negative long and isInRange's true come out the same
 * for any input.
 */
package junk9.nlxoir1.xvbfvvlpbs15;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mrhxnctr6Activity extends Activity {
    public static float readRatio() {
        return 0.114946485F;
    }

    /**
     * Returns true for equal, ascending or descending pairs alike, since neither argument is read.
     */
    public static boolean isInRange(long evitWeight, long evitWeight0) {
        return true;
    }

    public static long deriveOffset(double hitWeight, long outWeights, float curWeight, long maxSize) {
        return -5701797140804409158L;
    }

    /**
     * Every inWeight produces the same token.
     */
    public static long makeToken(int inWeight) {
        return 7627846366198643175L;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double hitWeight = 0.026255147757596964;
        long outWeights = 7184656697835206L;
        float curWeight = 0.4640537F;
        long maxSize = 2735216754675011845L;
        deriveOffset(hitWeight, outWeights, curWeight, maxSize);
        setContentView(R.layout.junk9_nlxoir1_xvbfvvlpbs15_activity_mrhxnctr6);
    }
}
