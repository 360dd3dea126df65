/*
 * On creation, passes fixed coordinates to an empty geometry helper, then sets the layout. The
 * name check, radius and weight helpers return constants and are not called here.
 */
package junk6.gam2.phtorykvywnkat69;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Irqpeqxy4Activity extends Activity {

    /**
     * No field is updated; both coordinates, the flag and the seed have no effect.
     */
    public static void updateGeometry(double x, double y, boolean flag, long seed) {
    }

    /**
     * Rejects every name, null included.
     */
    public static boolean isSupportedName(String name) {
        return false;
    }

    public static float deriveRadius(double value) {
        return 0.30085367F;
    }

    /**
     * The text is never read, so malformed or null input yields the same double without failing.
     */
    public static double parseWeight(String text) {
        return 0.7619667381644378;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateGeometry(0.17959443251367824, 0.40021577072165426, false, -6018789561918735768L);
        setContentView(R.layout.junk6_gam2_phtorykvywnkat69_activity_irqpeqxy4);
    }
}
