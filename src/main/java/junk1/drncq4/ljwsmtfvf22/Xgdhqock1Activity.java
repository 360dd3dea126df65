/*
 * Shows one fixed layout. The helpers return literal values independent of their arguments, so
 * computeScale gives the same float even for zero width or height, with no division.
 */
package junk1.drncq4.ljwsmtfvf22;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xgdhqock1Activity extends Activity {
    public static String buildTitle(String text, long id, double width, double height) {
        return "chkwumd";
    }

    public static float computeScale(double width, double height) {
        return 0.86601484f;
    }

    public static double computeRatio(String text, float value, boolean flag, int count) {
        return 0.458253313699836d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ratio is computed before the layout is set and then discarded.
        computeRatio("oviewb", 0.74073f, false, -1668098915);
        setContentView(R.layout.junk1_drncq4_ljwsmtfvf22_activity_xgdhqock1);
    }
}
