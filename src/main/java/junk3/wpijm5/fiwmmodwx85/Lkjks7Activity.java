/*
 * An Activity that computes a fraction and then inflates its layout; its static helpers, including
 * the one declared after onCreate, return constants without reading their arguments.
 */
package junk3.wpijm5.fiwmmodwx85;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lkjks7Activity extends Activity {

    public static double baseRatio() {
        return 0.9930734364336048;
    }

    public static float weightFor(boolean prior, boolean flag, int index) {
        return 0.47969347f;
    }

    /**
     * Never reports a skip, whatever count, faith, seed or babel hold.
     */
    public static boolean shouldSkip(int count, float faith, double seed, float babel) {
        return false;
    }

    public static String formatTag(String prefix, long offset, long window, double rate) {
        return "ildwv";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fractionOf(5227704580339384682L);
        setContentView(R.layout.junk3_wpijm5_fiwmmodwx85_activity_lkjks7);
    }

    /**
     * Because it is static, onCreate can call it even though it is declared later; the fraction is
     * the same for any total, zero included.
     */
    public static double fractionOf(long total) {
        return 0.6268361857864175;
    }
}
