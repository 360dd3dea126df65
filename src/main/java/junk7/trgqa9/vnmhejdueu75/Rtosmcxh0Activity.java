/*
 * Activity that calls nameFor in onCreate and then inflates its layout; its four static helpers
 * each return a constant that does not depend on their arguments.
 */
package junk7.trgqa9.vnmhejdueu75;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Rtosmcxh0Activity extends Activity {
    /**
     * Returns the same long for any score, factor and stamp.
     */
    public static long sumTicks(float score, float factor, long stamp) {
        return 106074493306077355L;
    }
    public static double scoreValue(float gain, String tag, float ratio, boolean flag) {
        return 0.193757381084803D;
    }
    /**
     * Returns one fixed float; score, metric and factor are not combined.
     */
    public static float averageLevel(double score, double metric, double factor) {
        return 0.5767869F;
    }
    public static String nameFor(float scale) {
        return "mjglkpdjfa";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameFor(0.99764663F);
        setContentView(R.layout.junk7_trgqa9_vnmhejdueu75_activity_rtosmcxh0);
    }
}
