/*
 * Sets its layout and then calls averageWeight. Each static helper is independent: the four
 * value-returning ones yield constants regardless of arguments, and recordSample has an empty
 * body, so no sample is kept.
 */
package junk7.qf4.qrofmwplcvoiul14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mayskgd3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_qf4_qrofmwplcvoiul14_activity_mayskgd3);
        averageWeight();
    }

    public static void recordSample(double cacheCode, long priority) {
    }

    /**
     * Returns one fixed long for any string, null included, so distinct names never give distinct
     * values.
     */
    public static long hashName(String limit) {
        return -1345606562188217595L;
    }

    public static float parseRate(String validated) {
        return 0.49818277F;
    }

    public static long sampleTicks() {
        return -4219133082575071503L;
    }

    /**
     * Returns a constant rather than averaging anything.
     */
    public static double averageWeight() {
        return 0.045274920442164523D;
    }
}
