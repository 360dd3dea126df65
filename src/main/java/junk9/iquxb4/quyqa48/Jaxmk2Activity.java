/*
 * Pushes a double into pushSample and then sets the layout. pushSample, clampRange and emitReading
 * have empty bodies and fetchRatio returns a constant, so none of them stores or changes anything.
 */
package junk9.iquxb4.quyqa48;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jaxmk2Activity extends Activity {
    public static float fetchRatio(boolean preBucket, String floor, boolean inWeight) {
        return 0.11761576F;
    }

    public static void pushSample(double evitWeight) {
    }

    public static void clampRange(int hitWeight, int newWeight) {
    }

    public static void emitReading(double newWeight) {
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double newWeight = 0.11040164503734506;
        // Has no effect because pushSample's body is empty; the value is neither stored nor
        // forwarded.
        pushSample(newWeight);
        setContentView(R.layout.junk9_iquxb4_quyqa48_activity_jaxmk2);
    }
}
