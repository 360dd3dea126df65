/*
 * Activity that calls getMultiplier, drops the fixed float it returns, and then inflates its
 * layout. buildTag, getBaseValue, computeFactor and computeStamp each return one literal and
 * ignore any arguments, so the class keeps no state between calls.
 */
package junk2.xo5.tvxweviql112;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ywnigr2Activity extends Activity {
    public static String buildTag(float a, float timestamp, boolean y) {
        return "lkqni";
    }
    public static float getMultiplier() {
        return 0.23487073f;
    }
    public static double getBaseValue() {
        return 0.23802606023581263;
    }
    public static float computeFactor(int limit, boolean state, int name) {
        return 0.35873193f;
    }
    /**
     * The result does not depend on baseline, timeout or rate; every call yields the same long.
     */
    public static long computeStamp(long baseline, boolean timeout, long rate) {
        return 6628429315583927992L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMultiplier();
setContentView(R.layout.junk2_xo5_tvxweviql112_activity_ywnigr2);
    }
}
