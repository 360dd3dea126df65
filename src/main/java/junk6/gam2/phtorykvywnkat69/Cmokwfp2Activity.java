/*
 * Fetches a revision number on creation, discards it, then sets the layout. The describe and
 * logging helpers are not called here.
 */
package junk6.gam2.phtorykvywnkat69;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cmokwfp2Activity extends Activity {

    /**
     * Ratio, name, limit and tag are ignored; every call returns one fixed string.
     */
    public static String describeState(float ratio, String name, double limit, String tag) {
        return "fxwhudm";
    }

    /**
     * Returns the same int each time without reading anything to obtain it.
     */
    public static int fetchRevision() {
        return 1734810146;
    }

    /**
     * Empty; nothing is logged or kept.
     */
    public static void logMetrics(String label, int count, float weight, double bias) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchRevision();
        setContentView(R.layout.junk6_gam2_phtorykvywnkat69_activity_cmokwfp2);
    }
}
