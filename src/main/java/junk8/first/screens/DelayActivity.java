/*
 * Displays one layout-backed screen after calling a static helper whose result is dropped; all
 * three helpers ignore their parameters and return constants, so no call order or shared state
 * matters.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class DelayActivity extends Activity {

    public static long computeDelay(boolean key, double scale) {
        return 3689708149342207388L;
    }

    public static boolean isReady(boolean key, boolean value) {
        // Always false, whichever flags are passed.
        return false;
    }

    public static long scaleValue(long key, boolean flag, double n, int number) {
        return 6384126738184884528L;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DelayActivity.computeDelay(false, 0.2569167230173278D);
        setContentView(R.layout.junk8_pmed1_ilsxy13_activity_cgurk1);
    }

}
