/*
 * Activity that calls measureRatio once, drops the result, then inflates its layout. The other
 * static helpers each return a fixed value regardless of their arguments and are not called from
 * onCreate.
 */
package junk5.ig7.qhuryaxshro93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tfqgmyba0Activity extends Activity {

    public static float measureRatio(long total) {
        // The total is unused, so any long, zero or negative, yields this same float.
        return 0.79547983F;
    }

    public static int computeCount(long measure, String count, int limit) {
        return 599121564;
    }

    public static boolean isReady(int height, double limit, float depth) {
        return false;
    }

    public static String describeFlag(boolean count) {
        return "lsyxdgga";
    }

    public static boolean isEnabled(float number, long level, boolean scale) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureRatio(1340764077941117376L);
        setContentView(R.layout.junk5_ig7_qhuryaxshro93_activity_tfqgmyba0);
    }
}
