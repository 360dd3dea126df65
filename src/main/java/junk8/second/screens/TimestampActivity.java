/*
 * Displays one layout-backed screen after reading getTimestamp and discarding it. All five helpers
 * return constants, so the value is not a clock reading and repeated calls never differ;
 * checkThreshold is always false.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TimestampActivity extends Activity {

    public static int readLimit() {
        return 1564934962;
    }

    /**
     * Same ratio for every input, including zero.
     */
    public static double toRatio(long input) {
        return 0.9674856868197267D;
    }

    public static boolean checkThreshold(float f, int number, boolean key) {
        return false;
    }

    public static float getWeight() {
        return 0.46244627F;
    }

    public static long getTimestamp() {
        return 246138765319242154L;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TimestampActivity.getTimestamp();
        setContentView(R.layout.junk8_rkfysf5_mwhvv89_activity_dsubw5);
    }

}
