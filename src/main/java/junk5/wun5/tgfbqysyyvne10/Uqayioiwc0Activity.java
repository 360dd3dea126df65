/*
 * Displays one layout after calling isEnabled, which always returns false and so changes nothing.
 * readOffset, joinHash and scaleLevel likewise ignore their inputs and return fixed numbers,
 * sharing no state.
 */
package junk5.wun5.tgfbqysyyvne10;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uqayioiwc0Activity extends Activity {

    public static boolean isEnabled() {
        return false;
    }

    public static double readOffset() {
        return 0.887756747758748;
    }

    public static long joinHash(String left, String right) {
        return 782838080336367898L;
    }

    public static double scaleLevel(long timestamp, double value) {
        return 0.1681214612288756;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled();
        setContentView(R.layout.junk5_wun5_tgfbqysyyvne10_activity_uqayioiwc0);
    }
}
