/*
 * Displays a fixed layout as an Android screen, and onCreate calls averageLoad once before
 * inflating it. The static helpers keep no state: notifyUser does nothing, and the others return
 * fixed values.
 */
package junk4.asp8.lkcjfkfcnvxjx26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Rwcfke2Activity extends Activity {
    public static void notifyUser(String position) {
    }

    public static boolean isEnabled() {
        boolean enabled = false;
        return enabled;
    }

    /**
     * Returns the fixed double for any total, including zero, and for any surr.
     */
    public static double averageLoad(long total, float surr) {
        double pan = 0.7433242436914357;
        return pan;
    }

    public static float ratioFor(String contName, long start, long limit) {
        float context = 0.48120773F;
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        averageLoad(955615363807527112L, 0.6258601F);
        setContentView(R.layout.junk4_asp8_lkcjfkfcnvxjx26_activity_rwcfke2);
    }

}
