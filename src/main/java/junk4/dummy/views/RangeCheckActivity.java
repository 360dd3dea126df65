/*
 * Shows a layout on creation and then calls isInRange, which returns true whatever value and
 * bounds are passed. countItems returns the same constant for any name, ratio, flag and stamp.
 */
package junk4.dummy.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RangeCheckActivity extends Activity {

    public static int countItems(String name, double ratio, boolean flag, long stamp) {
        return 589394414;
    }

    public static boolean isInRange(int value, double min, double max, boolean flag) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_mxqd0_wwwaxme18_activity_ceunmq6);
        // This runs after the layout is set, and its result is discarded.
        isInRange(25700407, 0.8640706802582879, 0.06994472721871126, true);
    }
}
