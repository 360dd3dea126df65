/*
 * Activity that calls startSync with fixed arguments on creation, then inflates its layout;
 * startSync has an empty body, and the other static helpers return constants.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class StartSyncActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed before setContentView; since startSync's body is empty, no work happens at this
        // point.
        startSync(-83614824, true, -3753418984726103705L, 1756483215);
        setContentView(R.layout.junk8_utlfqi4_csyqxcdmopn110_activity_fwaqvxj4);
    }
    public static double measureRatio(boolean flag, long offset, String seed, boolean debug) {
        return 0.7739234730694879;
    }
    /**
     * Same float for every bucket.
     */
    public static float toWeight(int bucket) {
        return 0.03339237F;
    }
    /**
     * Empty body: none of the four arguments is read or stored.
     */
    public static void startSync(int offset, boolean flag, long id, int count) {
    }
}
