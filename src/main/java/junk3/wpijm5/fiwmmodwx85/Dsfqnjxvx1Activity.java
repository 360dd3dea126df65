/*
 * An Activity that runs an input check before inflating its layout; its static helpers return
 * constants and share no state.
 */
package junk3.wpijm5.fiwmmodwx85;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dsfqnjxvx1Activity extends Activity {

    public static int countMatches(boolean first, boolean second) {
        return 724870049;
    }

    /**
     * Accepts every level and tag, including NaN and null.
     */
    public static boolean acceptsInput(double level, String tag) {
        return true;
    }

    /**
     * Blending ignores both operands and returns one constant.
     */
    public static float blendValues(float left, float right) {
        return 0.11222929f;
    }

    /**
     * Returns a fixed negative value on each call, not a clock reading.
     */
    public static long lastTimestamp() {
        return -5264888652310514344L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acceptsInput(0.31527716880556445, "slb");
        setContentView(R.layout.junk3_wpijm5_fiwmmodwx85_activity_dsfqnjxvx1);
    }
}
