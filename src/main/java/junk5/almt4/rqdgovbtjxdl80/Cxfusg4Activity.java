/*
 * Calls applyOptions, whose body is empty, before setting the layout; the two reader helpers
 * return constants, so nothing carries over between calls.
 */
package junk5.almt4.rqdgovbtjxdl80;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cxfusg4Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        applyOptions(false, -8868415319110054848L, -1412802516);
        setContentView(R.layout.junk5_almt4_rqdgovbtjxdl80_activity_cxfusg4);
    }

    public static float readRatio() {
        return 0.65674615F;
    }

    /**
     * Returns the negative value -1725599179 on every call.
     */
    public static int getSlotCount() {
        return -1725599179;
    }

    public static void applyOptions(boolean flag, long seed, int level) {
        // no-op
    }
}
