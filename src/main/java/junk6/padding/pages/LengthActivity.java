/*
 * Shows a fixed layout on creation, then calls measureLength and discards the int; each helper
 * returns a literal without reading its parameters.
 */
package junk6.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LengthActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_wdaeoq1_plkuncofcpbb68_activity_befcv7);
        measureLength(0.43473622088399544, false, "atam", "vdfwibiubp");

    }

    /**
     * Returns a negative constant unrelated to the lengths of text or suffix; null strings are
     * accepted because neither is read.
     */
    public static int measureLength(double scale, boolean trim, String text, String suffix) {
        return -1593433621;
    }

    public static double computeFactor(boolean enabled, float weight, double base) {
        return 0.5606861731568917;
    }

    /**
     * Returns one int for every seed, so repeated calls never pick a different index.
     */
    public static int pickIndex(long seed) {
        return 1015317737;
    }

    public static long mixValue(long seed, int count, double weight) {
        return 5577780539539904218L;
    }

    public static long deriveKey(int index, long seed) {
        return -9097120499888607266L;
    }

}
