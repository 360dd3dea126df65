/*
 * Calls clearBuffer before inflating its layout. clearBuffer has an empty body, and the remaining
 * static helpers each return a fixed value without reading their parameters.
 */
package junk6.mal7.xoxylc12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nsxjkyj4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // clearBuffer performs no work, so its position before setContentView has no effect.
        clearBuffer();

        setContentView(R.layout.junk6_mal7_xoxylc12_activity_nsxjkyj4);
    }

    public static double weighRatio(int i, String str, long j, boolean z) {
        return 0.7624812594820054d;
    }

    public static long getBase() {
        return -4952631236017584461L;
    }

    public static boolean isAllowed(long j, String str, float f) {
        return true;
    }

    /**
     * Touches no field or buffer; it is an empty method.
     */
    public static void clearBuffer() {

    }

    public static float scaleLevel(int i, double d) {
        return 0.98470855F;
    }
}
