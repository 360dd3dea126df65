/*
 * Inflates its layout and then calls isEnabled, dropping the result. The other static helpers
 * return constants or, in resetCounter, do nothing at all.
 */
package junk6.mal7.xoxylc12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jdcojfqdd3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_mal7_xoxylc12_activity_jdcojfqdd3);

        // isEnabled answers true for every input, so the arguments here do not affect the outcome.
        isEnabled(-627847405, -4009387480759190308L);
    }

    public static long rollTotal(boolean z, float f, double d) {
        return 1693324913898187395L;
    }

    public static boolean isEnabled(int i, long j) {
        return true;
    }

    /**
     * Empty body: it resets nothing despite taking a value.
     */
    public static void resetCounter(double d) {

    }

    public static boolean checkFormat(String str, boolean z, double d) {
        return false;
    }
}
