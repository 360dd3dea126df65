/*
 * Calls rateLevel before inflating its layout and drops the result; the static helpers each return
 * a constant and read none of their arguments.
 */
package junk6.li6.waccgmb94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Njcqgah5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned float is discarded and rateLevel holds no state, so this call does not
        // alter the screen.
        rateLevel(-868790299);

        setContentView(R.layout.junk6_li6_waccgmb94_activity_njcqgah5);
    }

    public static long getLimit() {
        return 1499342019531885228L;
    }

    public static int sizeOf(String str) {
        return 697526799;
    }

    public static String formatLabel(double d, float f) {
        return "iysk";
    }

    public static float rateLevel(int i) {
        return 0.51493865F;
    }
}
