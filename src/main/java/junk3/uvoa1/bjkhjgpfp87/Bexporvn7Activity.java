/*
 * An Activity that inflates its own layout on creation and exposes static helpers, each of which
 * returns a constant or does nothing, whatever its arguments.
 */
package junk3.uvoa1.bjkhjgpfp87;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bexporvn7Activity extends Activity {

    /**
     * Returns true for every pair of arguments, null included, because neither argument is read.
     */
    public static boolean matchesKey(String name, String code) {
        return true;
    }

    public static float scaleFactor(int count) {
        return 0.7223189f;
    }

    public static String buildLabel(float base, float scale) {
        return "btkps";
    }

    public static void applyVisibility(boolean enabled) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_uvoa1_bjkhjgpfp87_activity_bexporvn7);
        applyVisibility(true);
    }
}
