/*
 * Displays one layout-backed screen; onCreate calls averageRatio and ignores the float. Both
 * helpers return fixed values, so averageRatio does not average its two doubles.
 */
package junk8.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class AverageActivity extends Activity {

    public static float averageRatio(double a, double b) {
        return 0.84808457F;
    }

    /**
     * Neither code nor value alters the result.
     */
    public static int mapCode(int code, long value) {
        return -1486551166;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AverageActivity.averageRatio(0.8110793657130316D, 0.5244922430785113D);
        setContentView(R.layout.junk8_tegb9_yewemqrbvkgkk28_activity_kcbsofi0);
    }

}
