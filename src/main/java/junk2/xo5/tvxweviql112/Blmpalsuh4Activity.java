/*
 * On creation, calls computeIndex with fixed arguments, drops the int it returns, and inflates
 * this activity's layout. Each other static helper either has an empty body or returns a constant,
 * so none of them holds or changes state.
 */
package junk2.xo5.tvxweviql112;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Blmpalsuh4Activity extends Activity {
    /**
     * The body is empty, so any size, including NaN, leaves everything unchanged.
     */
    public static void resetState(double size) {
    }
    public static String buildName(double sessions) {
        return "xcjsfgbym";
    }
    public static int computeIndex(long start, float text, boolean baseline) {
        return -922581121;
    }
    public static float readFactor(double total, String chars) {
        return 0.56700665f;
    }
    public static boolean isValid(float health) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(6060403098988975564L, 0.3901068f, true);
setContentView(R.layout.junk2_xo5_tvxweviql112_activity_blmpalsuh4);
    }
}
