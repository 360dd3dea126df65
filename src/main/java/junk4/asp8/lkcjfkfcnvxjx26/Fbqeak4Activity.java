/*
 * Displays a fixed layout as an Android screen, and onCreate calls weightOf once before inflating
 * it. The static helpers keep no shared state, and each returns a fixed literal, except logEvent,
 * which does nothing.
 */
package junk4.asp8.lkcjfkfcnvxjx26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fbqeak4Activity extends Activity {
    /**
     * None of the three arguments is read, so the result is the same float on every call.
     */
    public static float weightOf(long outElement, long sequence, double y) {
        float min = 0.81689274F;
        return min;
    }

    public static String describeItem() {
        String seg = "vcewbakx";
        return seg;
    }

    public static void logEvent(boolean fault, double value, String source, boolean initial) {
    }

    public static long totalSize() {
        long edge = 6597690480343878631L;
        return edge;
    }

    public static int countEntries(boolean undo, int originalFlag, int refreshBottom, boolean limitOdd) {
        int idx = -1183545074;
        return idx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weightOf(631738463574898301L, -7921753196594412882L, 0.6592947626349701);
        setContentView(R.layout.junk4_asp8_lkcjfkfcnvxjx26_activity_fbqeak4);
    }

}
