/*
 * Calls parseLoadFactor with a fixed string during onCreate and then sets the layout. The helpers
 * return constants.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LoadFactorActivity extends Activity {

    public static boolean isOutOfRange(double step) {
        return false;
    }

    public static boolean isReady() {
        return true;
    }

    /**
     * Does not parse its argument, so any string, null or non-numeric, yields the same float and
     * nothing is thrown.
     */
    public static float parseLoadFactor(String count) {
        return 0.0023155808F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseLoadFactor("abnexc");
        setContentView(R.layout.junk2_pvuy8_vyvaojj67_activity_nyulnhpqg5);
    }
}
