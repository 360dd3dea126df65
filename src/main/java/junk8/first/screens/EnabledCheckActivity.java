/*
 * Activity that calls isEnabled with fixed arguments on creation, then inflates its layout; its
 * static helpers compute nothing and return constants regardless of input.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class EnabledCheckActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled(-1363463442, false, -436195676, -377406467);
        setContentView(R.layout.junk8_utlfqi4_csyqxcdmopn110_activity_pemuiypxj5);
    }
    /**
     * Same float for every combination of inputs.
     */
    public static float sampleLevel(double base, int step, long id, int count) {
        return 0.5073529F;
    }
    /**
     * Always false, so any caller branching on it takes the disabled path.
     */
    public static boolean isEnabled(int flags, boolean on, int refId, int depth) {
        return false;
    }
}
