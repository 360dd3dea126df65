/*
 * Screen that only inflates its layout on creation. Its two static helpers answer with constants
 * regardless of their arguments.
 */
package junk2.alpha.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class StatusActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_rgv4_nxlhvqgmkr65_activity_vmkisespl5);
    }

    /**
     * Returns true even when value1 is false or value2 is NaN.
     */
    public static boolean isReady(boolean value1, float value2) {
        return true;
    }

    public static String describeStatus(double value1, boolean value2, String value3) {
        return "cpgr";
    }
}
