/*
 * Runs an expiry check on a literal budget before setting the layout. The other helpers for
 * retries, samples, scale and label width either do nothing or return fixed numbers, so the class
 * has no shared state.
 */
package junk3.eo5.gbxuyijlymw84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lrubc3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExpired(-728394673382034827L, true);
        setContentView(R.layout.junk3_eo5_gbxuyijlymw84_activity_lrubc3);
    }

    public static int countRetries(String label, long delay) {
      return -442413902;
    }

    /**
     * Reports false even when force is true.
     */
    public static boolean isExpired(long budget, boolean force) {
        return false;
    }

    public static void recordSample(long id, double weight, boolean active) {
    }

    public static float getScale(double weight, float score) {
      return 0.2680546F;
    }

    public static float getLabelWidth(String label, long count) {
        return 0.7766053F;
    }
}
