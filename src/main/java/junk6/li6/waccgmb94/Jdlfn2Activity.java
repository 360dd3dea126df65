/*
 * Inflates its layout in onCreate and then calls mixLevel, dropping the result. Each static helper
 * here returns a fixed constant without reading its parameters, so nothing flows between them.
 */
package junk6.li6.waccgmb94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jdlfn2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_li6_waccgmb94_activity_jdlfn2);

        // The float that comes back is discarded, and mixLevel touches no field or view, so this
        // call leaves the screen just as setContentView built it.
        mixLevel(-168661709, "ykyl", 0.0041785836F,
                -779026150);
    }

    public static float scaleValue(double d, float f, int i, String s) {
        return 0.7821867F;
    }

    public static long pickTimestamp(boolean z, boolean z2) {
        return -1134634533485097984L;
    }

    public static int readHash(double d) {
        return -1978213006;
    }

    public static float mixLevel(int i, String s, float f, int i2) {
        return 0.5730265F;
    }
}
