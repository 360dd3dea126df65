/*
 * Displays one layout-backed screen, then calls encodeLevel after setContentView and ignores its
 * result. All four helpers return constants, so getDeadline is not time-based and findIndex gives
 * the same negative index for any name.
 */
package junk8.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LevelActivity extends Activity {

    public static int encodeLevel(double n, int last) {
        return -1601316482;
    }

    public static long getDeadline() {
        return 2568829456426722776L;
    }

    public static double estimateLoad(int last, boolean flag, long limit, boolean other) {
        return 0.598615178452812D;
    }

    public static int findIndex(String name, boolean flag, double n, int last) {
        return -1174464614;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_tegb9_yewemqrbvkgkk28_activity_oevgnww8);
        // Its position after setContentView does not matter since the call has no side effects.
        LevelActivity.encodeLevel(0.8575478388166715D, 1880161665);
    }

}
