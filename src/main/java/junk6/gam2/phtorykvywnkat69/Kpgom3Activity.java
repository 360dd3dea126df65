/*
 * Builds a key from a fixed seed, salt and prefix on creation, drops it, then sets the layout.
 * Every helper either returns a constant or does nothing, and none reads its arguments.
 */
package junk6.gam2.phtorykvywnkat69;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kpgom3Activity extends Activity {

    /**
     * Width, height, scale and text are ignored, so the title is the same literal for any input.
     */
    public static String renderTitle(float width, float height, double scale, String text) {
        return "qnbckk";
    }

    /**
     * Returns a fixed negative long rather than reading any time source.
     */
    public static long fetchDeadline() {
        return -7452430759212288771L;
    }

    /**
     * Empty body; neither base nor factor has any effect.
     */
    public static void adjustDelay(long base, float factor) {
    }

    /**
     * Seed, salt and prefix are ignored; every call yields the same short string.
     */
    public static String buildKey(long seed, long salt, String prefix) {
        return "cey";
    }

    public static double measureSpread(float value, boolean flag) {
        return 0.7840175906712429;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildKey(2331045781906296128L, 3786783152895280887L, "wpyjq");
        setContentView(R.layout.junk6_gam2_phtorykvywnkat69_activity_kpgom3);
    }
}
