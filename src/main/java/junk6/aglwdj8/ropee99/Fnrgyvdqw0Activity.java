/*
 * Displays one layout; onCreate only runs the Activity setup and inflates it. The four static
 * helpers share no state and return fixed doubles or ints, and interpolate and roundCount ignore
 * every argument.
 */
package junk6.aglwdj8.ropee99;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fnrgyvdqw0Activity extends Activity {

    public static double interpolate(double floor, boolean smooth, long span, double gain) {
        return 0.2912004580052304;
    }

    public static double baseWeight() {
        return 0.23266021179384333;
    }

    public static int roundCount(double value, float amount) {
        return 1144865223;
    }

    public static int maxSlots() {
        return 392255670;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_aglwdj8_ropee99_activity_fnrgyvdqw0);
    }
}
