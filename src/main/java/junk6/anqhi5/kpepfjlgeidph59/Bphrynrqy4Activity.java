/*
 * Shows one fixed layout when the activity is created, after calling a static helper whose int
 * result is discarded; that helper returns a constant and reads none of its inputs.
 */
package junk6.anqhi5.kpepfjlgeidph59;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bphrynrqy4Activity extends Activity {

    /**
     * Seed, index, limit and ratio are all ignored, so every call returns the same negative int.
     */
    public static int resolveOffset(long seed, int index, int limit, double ratio) {
        return -1142416674;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveOffset(3952571243006367645L, 1668677572, 1860547301, 0.9288293826146843);
        setContentView(R.layout.junk6_anqhi5_kpepfjlgeidph59_activity_bphrynrqy4);
    }
}
