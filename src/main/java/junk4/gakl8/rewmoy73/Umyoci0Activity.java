/*
 * Displays a fixed layout as an Android screen, and onCreate calls emitSample once before
 * inflating it; emitSample's body is empty. The other static helpers read no arguments or shared
 * state and return constants.
 */
package junk4.gakl8.rewmoy73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Umyoci0Activity extends Activity {
    public static String buildLabel() {
        String subtitle = "ikmghgvlkc";
        return subtitle;
    }

    public static boolean isArchived() {
        boolean abs = true;
        return abs;
    }

    public static long bucketSeed(double bOffset, long alpha, int delta) {
        long gamma = 6946707147332572674L;
        return gamma;
    }

    public static void emitSample(double chi, double eta, boolean brk, float nu) {
    }

    /**
     * Fixed at false while isArchived is fixed at true, so the two never agree.
     */
    public static boolean isRetired() {
        boolean retired = false;
        return retired;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emitSample(0.7611825060570068, 0.8098359095751971, false, 0.15564895F);
        setContentView(R.layout.junk4_gakl8_rewmoy73_activity_umyoci0);
    }

}
