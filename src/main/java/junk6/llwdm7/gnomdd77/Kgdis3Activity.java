/*
 * Calls applyPolicy before inflating its layout. applyPolicy has an empty body, and the other
 * static helpers return constants without reading their parameters.
 */
package junk6.llwdm7.gnomdd77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kgdis3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Since applyPolicy does nothing, this call has no effect on the order or outcome of
        // onCreate.
        applyPolicy(1833613175286788554L, "urspkejfsi", false, 0.9590529773634255d);

        setContentView(R.layout.junk6_llwdm7_gnomdd77_activity_kgdis3);
    }

    public static double calcDelay(String str, long j) {
        return 0.3637931739415947;
    }

    public static long readSize(String str) {
        return -826641135915834113L;
    }

    /**
     * Takes four values but performs no work and returns nothing.
     */
    public static void applyPolicy(long j, String str, boolean z, double d) {

    }

    public static int pickIndex(double d, float f, double d2, String str) {
        return -154032272;
    }
}
