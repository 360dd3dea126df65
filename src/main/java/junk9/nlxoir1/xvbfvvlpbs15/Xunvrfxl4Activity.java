/*
 * Sets its layout first, then calls scoreInput with a boolean, a double, a string and a long, and
 * drops the double it returns. Each helper here answers with a literal, so isAllowed returns true
 * for every input and rankIndex gives one index whatever it is passed.
 */
package junk9.nlxoir1.xvbfvvlpbs15;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xunvrfxl4Activity extends Activity {
    public static String tagFor(double minSize) {
        return "woko";
    }

    public static boolean isAllowed(boolean minLen, String newCount, double oldWeight, float outWeights) {
        return true;
    }

    /**
     * Three parameters share the newWeightSum prefix and differ only by suffix. They bind by
     * position, and none of them is read.
     */
    public static double scoreInput(boolean newWeightSum, double newWeightSum0, String oldWeight, long newWeightSum1) {
        return 0.8516915310696889;
    }

    public static int rankIndex(double newWeight, String inSample, int missCount) {
        return -1426679502;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_nlxoir1_xvbfvvlpbs15_activity_xunvrfxl4);
        boolean newWeightSum = false;
        double newWeightSum0 = 0.3116558538139935;
        String oldWeight = "ixrkxv";
        long newWeightSum1 = 1783875754737322850L;
        scoreInput(newWeightSum, newWeightSum0, oldWeight, newWeightSum1);
    }
}
