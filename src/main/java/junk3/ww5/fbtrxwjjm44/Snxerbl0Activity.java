/*
 * Displays a fixed layout as an Android screen after calling clampValue once in onCreate. The
 * static helpers keep no state and return constants.
 */
package junk3.ww5.fbtrxwjjm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Snxerbl0Activity extends Activity {
    public static boolean isReady(boolean placed, double displacement) {
        boolean ready = false;
        return ready;
    }

    public static long lastSeed() {
        long depthSt = -8086616892529853388L;
        return depthSt;
    }

    /**
     * Returns the same fixed float for any mFill, including NaN or infinity.
     */
    public static float clampValue(float mFill) {
        float mx = 0.3515314F;
        return mx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clampValue(0.39942837F);
        setContentView(R.layout.junk3_ww5_fbtrxwjjm44_activity_snxerbl0);
    }

}
