/*
 * Sets its layout first, then queries isVisible with false; the five static helpers return
 * literals regardless of their parameters and share no fields.
 */
package junk5.bo0.bfrumekq108;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fqxey6Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk5_bo0_bfrumekq108_activity_fqxey6);
        isVisible(false);
    }

    public static long readBase(int offset, float value) {
        return -5161551661170476058L;
    }

    public static float readFraction(int seed, boolean flag) {
        return 0.49347085F;
    }

    /**
     * Returns false for both flag values, so the query in onCreate can never report visible.
     */
    public static boolean isVisible(boolean flag) {
        return false;
    }

    /**
     * The label is ignored, so a null label still yields "jksatw".
     */
    public static String wrapText(String label) {
        return "jksatw";
    }

    public static double readRatioFor(long seed, String tag) {
        return 0.6275260773283815;
    }
}
