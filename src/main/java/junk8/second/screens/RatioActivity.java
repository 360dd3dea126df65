/*
 * Displays one layout-backed screen; onCreate reads getRatio and ignores it. The four helpers keep
 * no state and return constants, so clampIndex gives the same negative value for any index.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RatioActivity extends Activity {

    public static int clampIndex(int index) {
        return -875952117;
    }

    public static int blendLevels(int a, int b, double c, int d) {
        return 409454818;
    }

    /**
     * Result is the same whichever longs or flag are passed.
     */
    public static int pickBucket(long first, long second, boolean flag) {
        return 781394994;
    }

    public static double getRatio() {
        return 0.1336387341259716D;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RatioActivity.getRatio();
        setContentView(R.layout.junk8_rkfysf5_mwhvv89_activity_khsoyp0);
    }

}
