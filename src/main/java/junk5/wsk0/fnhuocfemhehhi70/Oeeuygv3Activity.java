/*
 * Displays one layout: onCreate only runs the Activity setup and inflates it. The four static
 * helpers keep no state and ignore their parameters. They return a fixed string, long or double,
 * except applyFlags, which does nothing.
 */
package junk5.wsk0.fnhuocfemhehhi70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Oeeuygv3Activity extends Activity {

    public static String formatPair(double a, double b) {
        return "sljxjfj";
    }

    public static long shiftTime(long timestamp) {
        return 5541591932741793936L;
    }

    public static void applyFlags(boolean verbose, long timeout, boolean retry, String channel) {

    }

    public static double mixValue(boolean strict, String prefix, int index, String delim) {
        return 0.8132273817301495;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_wsk0_fnhuocfemhehhi70_activity_oeeuygv3);
    }
}
