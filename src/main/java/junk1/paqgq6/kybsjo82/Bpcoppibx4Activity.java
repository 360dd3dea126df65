/*
 * Activity screen that, when created, calls readRatio and discards its result, then inflates its
 * own layout resource. The other static helpers stand apart from the activity, and each one
 * returns a fixed literal whatever arguments it receives.
 */
package junk1.paqgq6.kybsjo82;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bpcoppibx4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The float returned here is thrown away. readRatio reads neither argument, so this call
        // runs before setContentView without changing anything on the screen.
        readRatio(-3794972376758539495L, "ikxb");
        setContentView(R.layout.junk1_paqgq6_kybsjo82_activity_bpcoppibx4);
    }

    public static double measureWeight(float first, float second, float third, boolean flag) {
        return 0.14455585123345882;
    }

    public static double measureOffset(long start, long end, float scale, String label) {
        return 0.819599461452613;
    }

    public static long nextToken(double first, double second, long seed, double third) {
        return -6349387231824824778L;
    }

    public static int hashKey(String key, double factor) {
        return -416268344;
    }

    public static float readRatio(long time, String label) {
        return 0.009160519F;
    }
}
