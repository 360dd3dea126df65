/*
 * Calls buildId before inflating its layout and drops the returned long; logEvent has an empty
 * body and is not called here.
 */
package junk6.mal7.xoxylc12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pijlb2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildId(-104064090, true, -278348971);

        setContentView(R.layout.junk6_mal7_xoxylc12_activity_pijlb2);
    }

    /**
     * Records nothing, since its body is empty.
     */
    public static void logEvent(double d, float f) {

    }

    public static long buildId(int i, boolean z, int i2) {
        return -2292632973855681421L;
    }
}
