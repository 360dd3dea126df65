/*
 * Activity that inflates its layout and then calls computeDelta with fixed arguments; all four
 * static helpers return constants that their parameters do not influence.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ComputeDeltaActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ylip7_kjdogyc71_activity_kdjngkw3);
        // Runs after setContentView; the result is neither stored nor shown in any view.
        computeDelta(955439469, 0.7688742F, "qxsamnbfwg", "avietswpos");
    }
    public static long readOffset() {
        return -7606866588142453694L;
    }
    /**
     * Returns one fixed double for every count, base, note and tag.
     */
    public static double computeDelta(int count, float base, String note, String tag) {
        return 0.2766155708074205;
    }
    /**
     * False for every level, so no input ever reports as above the limit.
     */
    public static boolean isAboveLimit(double level) {
        return false;
    }
    /**
     * Same long for every input, so successive calls produce the same seed.
     */
    public static long nextSeed(int count, float ratio, double base) {
        return 1379843057334793498L;
    }
}
