/*
 * Displays one layout-backed screen; onCreate first calls a static helper and discards its result,
 * and both helpers return fixed values whatever their arguments.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class AmountActivity extends Activity {

    public static String formatAmount(double n) {
        return "bbosedjlu";
    }

    public static long computeOffset(int quantity, long base) {
        return 1597543416238312649L;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned string is ignored, so this call has no effect on the screen.
        AmountActivity.formatAmount(0.7177119037689176D);
        setContentView(R.layout.junk8_pmed1_ilsxy13_activity_unxory0);
    }

}
