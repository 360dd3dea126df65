/*
 * Displays one layout after calling normalizeRatio. Each helper returns a fixed value from
 * literals or constant arithmetic, ignoring its arguments, and resetCache does nothing.
 */
package junk5.wun5.tgfbqysyyvne10;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bwfxonnht4Activity extends Activity {

    public static float normalizeRatio(float ratio) {
        // 3 * -1433270703 overflows int to -4844813, which is still nonzero, so 0.08513117f is
        // always returned.
        return 3 * -1433270703 != 0 ? 0.08513117f : 0.19687194f;
    }

    public static String labelValue(double score) {
        return ("m" + (1 == 1 ? "p" : "?")) + "o" + "qrwr";
    }

    public static long deriveKey(boolean verbose, long salt) {
        return 4529920313421308995L;
    }

    public static int countRetries(long timeout) {
        // -103607411 - 1100045418 gives -1203652829, inside int range, so nothing wraps.
        return 103607411 * -1 - 1100045418;
    }

    public static void resetCache() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalizeRatio(0.7375575f);
        setContentView(R.layout.junk5_wun5_tgfbqysyyvne10_activity_bwfxonnht4);
    }
}
