/*
 * Activity whose onCreate calls super.onCreate and inflates its layout; its five static helpers
 * each return a constant and ignore any arguments.
 */
package junk7.sohhx3.ytbgnsvcymr114;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ubdgxbic4Activity extends Activity {
    /**
     * Returns the same negative long for every metric value, including NaN.
     */
    public static long toTicks(double metric) {
        return -8459953310771832712L;
    }
    public static float pickWeight(boolean flag) {
        return 0.55647546F;
    }
    public static String describeMode(boolean flag) {
        return "hxwxqlsw";
    }
    public static double scaleRatio(int count, float max) {
        return 0.9153889102479726D;
    }
    public static String getTitleText() {
        return "mbphi";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires this super call, and an Activity that skips it fails when
        // launched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sohhx3_ytbgnsvcymr114_activity_ubdgxbic4);
    }
}
