/*
 * Displays one layout-backed screen after calling mixValues and discarding the double it yields.
 * All four helpers hold no state and return constants, so getFactor and getSeed give the same
 * value on every call.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class MixActivity extends Activity {

    public static float getFactor() {
        return 0.97803074F;
    }

    public static long getSeed() {
        return -7224987317071807651L;
    }

    public static double mixValues(float f, double n, String text) {
        return 0.6369213034281833D;
    }

    public static boolean isSaturated(double n) {
        // False for any input, including NaN or infinities.
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MixActivity.mixValues(0.2105087F, 0.04210268982445542D, "ltjqhmsi");
        setContentView(R.layout.junk8_rkfysf5_mwhvv89_activity_exlycuse4);
    }

}
