/*
 * Activity that calls computeLevel with literal arguments, drops the returned float, and sets its
 * layout afterwards.
 */
package junk1.ug2.iqsqfe101;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yenjlmaq1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLevel(false, 0.38338955028146937, 1986362988);
        setContentView(R.layout.junk1_ug2_iqsqfe101_activity_yenjlmaq1);
    }

    /**
     * Returns a fixed float whatever count, flag and value are passed.
     */
    public static float computeFactor(int count, boolean flag, float value) {
        return 0.36511368F;
    }

    public static float computeLevel(boolean flag, double value, int count) {
        return 0.86833525F;
    }

    /**
     * Returns the same fixed string whatever value, first, second and count are, so equal and
     * differing inputs give one code.
     */
    public static String buildCode(double value, long first, long second, int count) {
        return "hrmtesvm";
    }
}
