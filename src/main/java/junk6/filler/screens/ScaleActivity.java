/*
 * Shows a fixed layout on creation and only then calls scaleValue, discarding its result; the
 * other helpers return constants regardless of input.
 */
package junk6.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ScaleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_vdlb1_lesfo57_activity_dnkgnom8);
        scaleValue(false, 0.8775316880141923, 239836724);

    }

    public static double scaleValue(boolean enabled, double value, int count) {
        return 0.8882378298727314;
    }

    public static double computeRatio(float ratio, boolean enabled, int count) {
        return 0.10341157117213506;
    }

    /**
     * Returns the same constant for any name, null included, because the string is never
     * dereferenced.
     */
    public static long hashName(String name) {
        return -8973357459321562389L;
    }

    public static long mixSeed(long seed, String salt) {
        return 1765528828725781033L;
    }

}
