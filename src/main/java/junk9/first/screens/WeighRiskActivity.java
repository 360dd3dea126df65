/*
 * Activity that calls weighRisk with fixed flags and a base value on creation, then inflates its
 * layout; both static helpers return constants that do not depend on their parameters.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class WeighRiskActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weighRisk(false, true, 0.8310863177829386, true);
        setContentView(R.layout.junk9_bgtltb0_rcujwhbvrdr17_activity_fhsgfh0);
    }
    /**
     * Every combination of the three flags and base returns the same double.
     */
    public static double weighRisk(boolean flag1, boolean flag2, double base, boolean flag3) {
        return 0.08107034660348489;
    }
    /**
     * Returns a fixed float; offset, flag, correction and tag are never read.
     */
    public static float adjustRate(long offset, boolean flag, float correction, String tag) {
        return 0.7632427F;
    }
}
