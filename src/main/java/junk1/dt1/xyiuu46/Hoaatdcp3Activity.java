/*
 * Shows one fixed layout. The static helpers return literal longs or doubles regardless of input,
 * and onCreate calls computeOffsetTotal only for effect, dropping the result.
 */
package junk1.dt1.xyiuu46;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hoaatdcp3Activity extends Activity {
    /**
     * Nothing is added to base or scaled by factor, so the result is the same constant for every
     * argument.
     */
    public static long computeOffsetTotal(long base, double factor, boolean flag, int count) {
        return -8272872577485942944L;
    }

    public static double defaultRatio() {
        return 0.36687028884499895d;
    }

    public static long computeTotal(boolean first, int count, String text, boolean second) {
        return 8910216878100645435L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffsetTotal(-4183255643995775156L, 0.702254829963801d, true, -2107923801);
        setContentView(R.layout.junk1_dt1_xyiuu46_activity_hoaatdcp3);
    }
}
