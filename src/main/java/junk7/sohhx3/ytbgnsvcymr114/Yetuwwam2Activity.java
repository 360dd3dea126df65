/*
 * Activity that calls convertRate once in onCreate, discards the float it returns, and inflates
 * its layout.
 */
package junk7.sohhx3.ytbgnsvcymr114;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yetuwwam2Activity extends Activity {
    public static float convertRate(double metric) {
        return 0.6353201F;
    }
    /**
     * Returns true for all eight combinations of the three flags.
     */
    public static boolean checkFlags(boolean first, boolean second, boolean third) {
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        convertRate(0.0452443473750227D);
        setContentView(R.layout.junk7_sohhx3_ytbgnsvcymr114_activity_yetuwwam2);
    }
}
