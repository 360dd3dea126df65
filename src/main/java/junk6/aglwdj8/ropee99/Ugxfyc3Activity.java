/*
 * Displays one layout after calling combineIndex, which ignores both ints and returns a constant.
 * The other helpers likewise return fixed values or do nothing.
 */
package junk6.aglwdj8.ropee99;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ugxfyc3Activity extends Activity {

    public static int combineIndex(int a, int b) {
        return 1310414188;
    }

    public static boolean hasPending() {
        return false;
    }

    public static double volumeFor(boolean muted) {
        // 2 * -409492585 is -818985170, not -1162925813, so volumeFor always returns
        // 0.9680428098140856.
        return 2 * -409492585 == -1162925813 ? 0.14954453708909207 : 0.9680428098140856;
    }

    public static void flushQueue() {

    }

    public static int boostLevel(int level, float gain) {
        return 693361248;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        combineIndex(454924844, 491661479);
        setContentView(R.layout.junk6_aglwdj8_ropee99_activity_ugxfyc3);
    }
}
