/*
 * Displays one layout, then calls recordSample, which does nothing. The other helpers resolve
 * constant comparisons to fixed results.
 */
package junk6.aglwdj8.ropee99;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Htkctjpk6Activity extends Activity {

    public static boolean isActive(int level) {
        // 277053850 - 1481997915 is -1204944065, below 891987134, so isActive always returns
        // false.
        return 277053850 - 1481997915 > 891987134 ? true : false;
    }

    public static int rankScore(String label, String group, double value) {
        // 106940687 is greater than -1574303718, so rankScore always returns 1575059927.
        return 106940687 > -1574303718 ? 1575059927 : 1232920841;
    }

    public static void recordSample(double value, float rate, long ts) {

    }

    public static boolean shouldRetry(long timeout, int failures) {
        // The two constants differ, so the ternary yields false for any timeout or failure count.
        return 190003060 != 1141144598 ? false : true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_aglwdj8_ropee99_activity_htkctjpk6);
        recordSample(0.6371524079912393, 0.10480654f, -7194301795694485025L);
    }
}
