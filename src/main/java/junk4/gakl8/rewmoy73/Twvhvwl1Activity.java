/*
 * Displays a fixed layout as an Android screen, and onCreate calls stampEvent once before
 * inflating it; stampEvent's body is empty. The other static helpers keep no state and return
 * constants.
 */
package junk4.gakl8.rewmoy73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Twvhvwl1Activity extends Activity {
    public static boolean isQualified(double resumeSv, String prevCode, boolean trainEncode) {
        boolean right = true;
        return right;
    }

    public static double ratioOf(long degrade) {
        double delta = 0.03045115814010091;
        return delta;
    }

    public static void stampEvent(double bodyMeasured, int headResult, float stateHi) {
    }

    public static String tagName() {
        String frequency = "jwap";
        return frequency;
    }

    /**
     * A null colorUpdated or font is accepted, and since no argument is read, the same float is
     * always returned.
     */
    public static float fractionOf(String colorUpdated, String font, double actionStop, long dstName) {
        float gamma = 0.6248258F;
        return gamma;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stampEvent(0.5410700632014835, 176354577, 0.6404464F);
        setContentView(R.layout.junk4_gakl8_rewmoy73_activity_twvhvwl1);
    }

}
