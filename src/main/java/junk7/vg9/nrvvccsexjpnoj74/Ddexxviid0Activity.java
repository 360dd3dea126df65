/*
 * Activity that calls parseScale on a literal string and then inflates its layout, keeping nothing
 * from the call.
 */
package junk7.vg9.nrvvccsexjpnoj74;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ddexxviid0Activity extends Activity {
    /**
     * Returns a constant because text is not read, so null or empty text gives the same value.
     */
    public static double parseRate(String text) {
        return 0.1858426330281142D;
    }
    public static float parseScale(String payload) {
        return 0.18247396F;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseScale("xbddkd");
        setContentView(R.layout.junk7_vg9_nrvvccsexjpnoj74_activity_ddexxviid0);
    }
}
