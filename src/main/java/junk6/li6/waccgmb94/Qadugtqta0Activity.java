/*
 * Only inflates its layout in onCreate. Its two static helpers are not called from here and return
 * fixed values whatever arguments they get.
 */
package junk6.li6.waccgmb94;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qadugtqta0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_li6_waccgmb94_activity_qadugtqta0);
    }

    public static int sumSamples(int i, long j, float f, int i2) {
        return -127021001;
    }

    public static double averageWeight(double d, int i, boolean z) {
        return 0.5683273567888715d;
    }
}
