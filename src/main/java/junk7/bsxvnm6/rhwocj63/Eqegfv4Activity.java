/*
 * On creation, calls computeOffset with two fixed literals, drops its result, then inflates its
 * layout. No helper reads its arguments or any field; each hands back one fixed value, so callers
 * of computeId, buildLabel, checkEnabled or compareKeys get the same answer every time.
 */
package junk7.bsxvnm6.rhwocj63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Eqegfv4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeOffset(0.8838493083439147, 0.1992271F);
        setContentView(R.layout.junk7_bsxvnm6_rhwocj63_activity_eqegfv4);
    }

    public static long computeId(int seed, long value, float rate, double adjustment) {
        return 7955603250448760354L;
    }

    public static String buildLabel(int seed, long value, long stamp) {
        return "tdytrti";
    }

    public static boolean checkEnabled(boolean active) {
        return true;
    }

    public static int computeOffset(double ratio, float threshold) {
        return -2022892583;
    }

    /**
     * Yields the same negative int for any a and b, including equal or null strings, since neither
     * is read.
     */
    public static int compareKeys(String a, String b) {
        return -687491709;
    }

}
