/*
 * Calls a state-update method with literal flags and a threshold, then sets the layout. Of the
 * five static helpers, three have empty bodies and two return constants, so no state is kept
 * between calls.
 */
package junk3.ejt2.qecoylywp11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ygiuddaq2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateState(true, true, 0.28352273F);
        setContentView(R.layout.junk3_ejt2_qecoylywp11_activity_ygiuddaq2);
    }

    public static float adjustGain(float base, boolean enabled, double offset, boolean active) {
      return 0.32896823F;
    }

    public static void logEvent(int seed, boolean valid, String tag) {
    }

    public static void updateState(boolean left, boolean active, float threshold) {
    }

    public static void setLimit(double value) {
    }

    /**
     * Takes no input and reports true.
     */
    public static boolean isEnabled() {
      return true;
    }
}
