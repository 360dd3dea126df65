/*
 * Builds a title from two false flags in onCreate before showing its layout; each static helper
 * returns a constant, so results depend on neither arguments nor call order.
 */
package junk5.bo0.bfrumekq108;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Eydml4Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        buildTitle(false, false);
        setContentView(R.layout.junk5_bo0_bfrumekq108_activity_eydml4);
    }

    public static double readDelta(float factor, int index) {
        return 0.17723628073675168;
    }

    public static String formatName(float value) {
        return "tqhihy";
    }

    /**
     * Gives the same long output for any seed.
     */
    public static long readStamp(long seed) {
        return -3254202489427184437L;
    }

    public static int readLimit() {
        return 1931450854;
    }

    /**
     * Returns "mphpu" for all four combinations of the two flags.
     */
    public static String buildTitle(boolean flag, boolean flag2) {
        return "mphpu";
    }
}
