/*
 * Screen that inflates its layout on creation. Each static helper returns a fixed value for all
 * inputs and keeps no state between calls.
 */
package junk2.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TimeoutActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_rgv4_nxlhvqgmkr65_activity_biabrf1);
    }

    public static boolean flagEnabled(boolean value1, boolean value2, boolean value3, float value4) {
        return true;
    }

    public static String labelText(float value1, String value2) {
        return "rmnf";
    }

    public static long timeoutMillis() {
        return -4747187316510448514L;
    }

    /**
     * Answers true whatever the flags, value2 or value3 are, so a caller's guard on it always
     * passes.
     */
    public static boolean shouldProceed(boolean value1, double value2, long value3) {
        return true;
    }
}
