/*
 * On creation calls an empty reset helper and then inflates its layout; the other static helper
 * returns true for any flag, factor or label.
 */
package junk5.almt4.rqdgovbtjxdl80;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cbqvxd0Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        resetState();
        setContentView(R.layout.junk5_almt4_rqdgovbtjxdl80_activity_cbqvxd0);
    }

    public static void resetState() {
        // no-op
    }

    /**
     * A null label is accepted, since the body never touches it.
     */
    public static boolean checkLabel(boolean flag, float factor, String label) {
        return true;
    }
}
