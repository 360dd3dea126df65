/*
 * Shows a single layout screen. onCreate calls prepare, which does nothing, before inflating the
 * layout. The other static helpers ignore their arguments, return fixed values and share no state.
 */
package junk5.wsk0.fnhuocfemhehhi70;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cakwljjb0Activity extends Activity {

    public static void prepare(int i, long j) {

    }

    public static long computeSeed(long j) {
        return 3477561134988459498L;
    }

    public static int pickLimit() {
        return 977232691;
    }

    public static boolean isReady() {
        // 2 % 2 is 0, so the comparison is false and isReady always returns false.
        return 2 % 2 != 0;
    }

    public static long hashLabel(String str, double d, int i) {
        return -4972888069049825245L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare(-1192940342, -4950988297501073812L);
        setContentView(R.layout.junk5_wsk0_fnhuocfemhehhi70_activity_cakwljjb0);
    }
}
