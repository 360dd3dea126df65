/*
 * Calls adjustLevel and then sets its layout on creation; each static helper returns a constant
 * independent of its parameters, and none of them reads or writes shared state.
 */
package junk4.ytwhb3.xshxibxcph37;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jmjfwculf4Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The returned long is not stored, so the layout and activity state are the same whatever
        // adjustLevel yields.
        adjustLevel(1252986970, 0.49951172F, true);
        setContentView(R.layout.junk4_ytwhb3_xshxibxcph37_activity_jmjfwculf4);
    }

    public static long scaleRatio(double factor) {
        return -8043317460723086963L;
    }

    public static boolean isInRange(double value) {
        return true;
    }

    public static int countSteps(boolean flag, long limit) {
        return -1691945179;
    }

    public static long adjustLevel(int level, float factor, boolean flag) {
        return -7006943807110657389L;
    }
}
