/*
 * Calls isLocked before setting its layout, and its result, which is false whatever index is
 * passed, is not kept. applyUpdate has an empty body, and getProgress returns a fixed float and
 * ignores its arguments.
 */
package junk9.smukrm9.hqfwsksalte24;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xphmbwsp6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLocked(-1243546717);
        setContentView(R.layout.junk9_smukrm9_hqfwsksalte24_activity_xphmbwsp6);
    }

    public static boolean isLocked(int index) {
        return false;
    }

    public static void applyUpdate(long width, boolean is, int cx, int cy) {
    }

    public static float getProgress(double amount, long step, String hint) {
        return 0.039130986F;
    }
}
