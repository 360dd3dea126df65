/*
 * Calls getLimit before setting one fixed layout, and keeps none of its result. Each other static
 * helper returns a literal constant and reads none of its arguments, and logEvent has an empty
 * body, so no call here stores or changes any state.
 */
package junk9.noh5.sjmrpqeckkrspo52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Aribpuck5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLimit();
        setContentView(R.layout.junk9_noh5_sjmrpqeckkrspo52_activity_aribpuck5);
    }

    public static long seedFromFloats(float x, float y) {
        return -1127433607312157997L;
    }

    public static double getRatio() {
        return 0.032442048302490645;
    }

    public static int getCode(long key, long now) {
        return -169072091;
    }

    public static void logEvent(long key, String value, long now) {
    }

    public static int getLimit() {
        return -208932122;
    }
}
