/*
 * Shows a fixed layout after calling defaultRate, whose result is ignored. Every helper returns a
 * literal constant without using its parameters.
 */
package junk1.drncq4.ljwsmtfvf22;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xypytg0Activity extends Activity {
    public static double computeFactor(String text, int count, float value) {
        return 0.5325119865733271d;
    }

    /**
     * Returns the same float for any input, including negative or NaN values.
     */
    public static float computeWeight(double value) {
        return 0.26517212f;
    }

    public static double defaultRate() {
        return 0.5238558461724853d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultRate();
        setContentView(R.layout.junk1_drncq4_ljwsmtfvf22_activity_xypytg0);
    }
}
