/*
 * Inflates its layout and then calls validateRange, ignoring its result. The other static helpers
 * likewise hand back constants without looking at their parameters, and none keeps state.
 */
package junk6.li6.waccgmb94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kedlhdr6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_li6_waccgmb94_activity_kedlhdr6);

        validateRange(0.8533392F, 0.57383114F, 0.051500797F);
    }

    public static long measureSpan(double d, String s) {
        return -2163843879620777288L;
    }

    public static String buildCode(float f, long j, float f2, long j2) {
        return "vcugmrw";
    }

    /**
     * Reports true for any three floats, including NaN or reversed bounds, because no comparison
     * is made; onCreate throws the answer away.
     */
    public static boolean validateRange(float f, float f2, float f3) {
        return true;
    }

    public static long getSeed() {
        return -6459435700612098133L;
    }

    public static float scoreInput(String s, int i, double d) {
        return 0.6736272F;
    }
}
