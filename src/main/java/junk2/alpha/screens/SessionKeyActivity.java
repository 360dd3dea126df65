/*
 * Calls storeSessionKey on creation and then inflates the layout. Each static helper either has an
 * empty body or returns a constant, and the class has no fields, so no session value is kept or
 * shared between calls.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class SessionKeyActivity extends Activity {

    public static double scaleWeightFactor(double size, int mode, String tag, boolean invert) {
        return 0.1313367380123187;
    }

    public static String formatSummaryLine(float prefix, double borderWidth) {
        return "qpqcjfpne";
    }

    /**
     * The body is empty, so neither the timeout nor the retries string is kept for later calls.
     */
    public static void storeSessionKey(long timeout, String retries) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeSessionKey(-5973116146677574640L, "twnxq");
        setContentView(R.layout.junk2_nbjkow6_dtcbjerajd29_activity_hjgetcc3);
    }

    /**
     * Does nothing, and the class has no queue field for it to clear.
     */
    public static void flushPendingQueue() {
    }

    public static long measureIntervalMillis(double sample, int interval, double rate, long random) {
        return 1875066902307336289L;
    }
}
