/*
 * On creation, tags a payload with fixed arguments, discards the string, then sets the layout. The
 * scoring, threshold, projection and permission helpers each return a constant and are not called
 * here.
 */
package junk6.gam2.phtorykvywnkat69;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yplwtbp1Activity extends Activity {

    /**
     * The seed is unused; the bias is one fixed float.
     */
    public static float scoreBias(long seed) {
        return 0.64674073F;
    }

    public static float pickThreshold() {
        return 0.5172542F;
    }

    /**
     * None of seed, scale, count or bias affects the result.
     */
    public static double projectRatio(long seed, float scale, int count, double bias) {
        return 0.8121755227932825;
    }

    /**
     * Denies every combination of seed, index, flag and limit.
     */
    public static boolean isAllowed(long seed, int index, boolean flag, long limit) {
        return false;
    }

    /**
     * Returns the same literal for any label, seed, flag or ratio.
     */
    public static String tagPayload(String label, long seed, boolean flag, double ratio) {
        return "isuwvdvpd";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagPayload("rkstqaol", -5174883283590957498L, false, 0.5847166568233197);
        setContentView(R.layout.junk6_gam2_phtorykvywnkat69_activity_yplwtbp1);
    }
}
