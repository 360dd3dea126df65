/*
 * Inflates one fixed layout on creation, after calling ratioForIndex. All three static helpers
 * return constants that do not depend on their arguments, and none of them touches activity state.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class IndexRatioActivity extends Activity {

    public static String labelForAmount(double value) {
        return "vmadhveerd";
    }

    /**
     * Returns the same weight for any score, seed and prefix, and a null prefix is never read.
     */
    public static double weightForKey(double score, long seed, String prefix) {
        return 0.3514274869585601;
    }

    public static double ratioForIndex(int height) {
        return 0.10322204609604158;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The negative height is accepted because the argument is never read, and the returned
        // ratio is not kept.
        ratioForIndex(-1997741112);
        setContentView(R.layout.junk2_nbjkow6_dtcbjerajd29_activity_lpylftgsj2);
    }
}
