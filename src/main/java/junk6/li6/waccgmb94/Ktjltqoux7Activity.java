/*
 * Calls adjustGain before inflating its layout and discards the float it returns. Every static
 * helper yields a fixed number regardless of input, so none affects the activity.
 */
package junk6.li6.waccgmb94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ktjltqoux7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // adjustGain ignores all three arguments, so the order relative to setContentView has no
        // visible effect.
        adjustGain(-2172519687993672474L, 833398158, -1518442733);

        setContentView(R.layout.junk6_li6_waccgmb94_activity_ktjltqoux7);
    }

    public static float getFactor() {
        return 0.5463837F;
    }

    public static float toWeight(double d) {
        return 0.102455854F;
    }

    public static float adjustGain(long j, int i, int i2) {
        return 0.7882876F;
    }

    /**
     * Gives the same count for any string, null included, since the parameter is never read.
     */
    public static int countItems(String str) {
        return 506643252;
    }

    public static int indexOfKey(String str, long j, int i) {
        return -291100032;
    }
}
