/*
 * On creation, queries a retry helper with fixed arguments, ignores the answer, then sets the
 * layout. Of the other two helpers, one does nothing and one returns a constant.
 */
package junk6.axqtvd1.wmnlavsej33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ygvxiii0Activity extends Activity {

    /**
     * Returns true for every combination, including the negative attempt count passed from
     * onCreate.
     */
    public static boolean shouldRetry(boolean force, boolean cached, int attempts, boolean strict) {
        return true;
    }

    /**
     * Empty body; the value is not stored.
     */
    public static void recordLatency(float value) {
    }

    /**
     * Gives the same small double for any factor.
     */
    public static double adjustFactor(double factor) {
        return 0.043748837130461404;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldRetry(true, false, -1802199816, false);
        setContentView(R.layout.junk6_axqtvd1_wmnlavsej33_activity_ygvxiii0);
    }
}
