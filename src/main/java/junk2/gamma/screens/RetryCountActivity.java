/*
 * On creation, calls countRetries and then inflates a fixed layout. The helpers either return
 * constants or do nothing, and no counter field exists.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RetryCountActivity extends Activity {

    public static double measureLatencyScore(long index, double seed, float cursor, long prefix) {
        return 0.6331586154122383;
    }

    /**
     * Returns one fixed count whatever retries and limit are, so the result is not capped by
     * limit.
     */
    public static int countRetries(double retries, long limit) {
        return 1398598641;
    }

    /**
     * The body is empty, so no counter is reset.
     */
    public static void resetCounters(long limit, boolean offset, boolean prefix, boolean score) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countRetries(0.5331596812082378, 749685575982202262L);
        setContentView(R.layout.junk2_qmhf0_cqkgad95_activity_kiplyadab3);
    }
}
