/*
 * Calls isPositive before inflating its layout and drops the result. The static helpers return
 * fixed answers regardless of input, and recordSample has an empty body.
 */
package junk6.mal7.xoxylc12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Syrld0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The boolean result is discarded, so this call does not influence the screen.
        isPositive(0.1824764F);

        setContentView(R.layout.junk6_mal7_xoxylc12_activity_syrld0);
    }

    public static boolean isOrdered(long j, long j2) {
        return true;
    }

    public static void recordSample(double d, boolean z, long j) {

    }

    /**
     * Returns true for any float, including zero, negatives and NaN, because no comparison is
     * made.
     */
    public static boolean isPositive(float f) {
        return true;
    }

    public static boolean matchPattern(String str, int i, float f, double d) {
        return false;
    }

    public static String labelFor(int i, String str, long j) {
        return "lrlwovjve";
    }
}
