/*
 * Activity that calls computeBias, discards the float, then sets its layout. The other helpers are
 * static, hold no fields and return fixed literals.
 */
package junk1.ug2.iqsqfe101;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gxtbodv0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBias(2121261850);
        setContentView(R.layout.junk1_ug2_iqsqfe101_activity_gxtbodv0);
    }

    public static float computeGain(int count, String label, long time) {
        return 0.9599298F;
    }

    public static int computeSlot(String label, double value) {
        return -788367035;
    }

    /**
     * Successive calls return the same long, because no seed state is kept between calls.
     */
    public static long nextSeed() {
        return 7971913864692119473L;
    }

    public static float computeBias(int value) {
        return 0.61585784F;
    }

    /**
     * Returns true for every limit, including zero and negative values, since the argument is
     * never compared.
     */
    public static boolean checkLimit(int limit) {
        return true;
    }
}
