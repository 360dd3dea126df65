/*
 * Reads a timeout at creation, then inflates its layout; readWeight, computeMix and readTimeout
 * return fixed numbers and logMetric has an empty body, so no data passes between them.
 */
package junk5.bo0.bfrumekq108;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Esdgfta7Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readTimeout();
        setContentView(R.layout.junk5_bo0_bfrumekq108_activity_esdgfta7);
    }

    public static double readWeight(int seed, float base) {
        return 0.500161364338385;
    }

    /**
     * The timeout is a negative long, -7484958918280797673L, so callers using it as a duration get
     * a value below zero.
     */
    public static long readTimeout() {
        return -7484958918280797673L;
    }

    public static float computeMix(String left, int offset, float base, float ratio) {
        return 0.783826F;
    }

    public static void logMetric(float value, double factor) {
        // no-op
    }
}
