/*
 * Calls scaleBy before inflating its layout and discards the double it returns. Each static helper
 * hands back a fixed number without reading its parameters, so no value passes between them.
 */
package junk6.mal7.xoxylc12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gimguqe5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // scaleBy ignores both the int and the flag, so calling it before setContentView changes
        // nothing on screen.
        scaleBy(1511863920, false);

        setContentView(R.layout.junk6_mal7_xoxylc12_activity_gimguqe5);
    }

    public static double getMean(int i) {
        return 0.5457593138694592d;
    }

    public static double scaleBy(int i, boolean z) {
        return 0.12244055109994945d;
    }

    public static double biasFor(boolean z, int i) {
        return 0.6508908311169606d;
    }

    public static float getNoise() {
        return 0.13505763F;
    }

    public static int sampleCount(int i, int i2, long j) {
        return -424775833;
    }
}
