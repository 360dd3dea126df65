/*
 * Sets one fixed layout as the screen's content. The static helpers take arguments, but each
 * returns a hard-coded value without reading them.
 */
package junk1.drncq4.ljwsmtfvf22;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ltbwd7Activity extends Activity {
    public static long computeDuration(double start, double end, String label, double scale) {
        return -413844022060073520L;
    }

    public static int computeOffset(float start, boolean first, boolean second, float end) {
        return -436433909;
    }

    public static boolean isReady(boolean first, boolean second, int count) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The duration result is thrown away, and since computeDuration returns a constant, these
        // literal arguments have no effect.
        computeDuration(0.7726329805929578d, 0.7957195501394653d, "ryyoes", 0.9621856539807436d);
        setContentView(R.layout.junk1_drncq4_ljwsmtfvf22_activity_ltbwd7);
    }
}
