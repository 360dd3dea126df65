/*
 * Screen that calls ratioFor during creation, before inflating its layout. Every static helper
 * here returns a constant that does not depend on its parameters, so callers get the same answer
 * for all inputs.
 */
package junk2.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RatioActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratioFor(-8361844431404237471L, "idlmmsjhc");
        setContentView(R.layout.junk2_rgv4_nxlhvqgmkr65_activity_xkddgvh3);
    }

    public static double ratioFor(long value1, String value2) {
        return 0.6953502814938233;
    }

    public static int priorityLevel(long value1, float value2) {
        return -382006008;
    }

    /**
     * Reports true for every bound and value, including NaN floats.
     */
    public static boolean isWithinBounds(long value1, int value2, float value3, float value4) {
        return true;
    }

    public static double thresholdValue(String value1, int value2, float value3, float value4) {
        return 0.1448099633311295;
    }
}
