/*
 * Activity that, after the super.onCreate call, invokes computeStamp and drops its result before
 * inflating its layout.
 */
package junk7.sohhx3.ytbgnsvcymr114;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lcxyiycg1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeStamp("wbjhapu", "aoip", 0.27809352F);
        setContentView(R.layout.junk7_sohhx3_ytbgnsvcymr114_activity_lcxyiycg1);
    }
    /**
     * Ignores label, note and factor and returns one fixed long.
     */
    public static long computeStamp(String label, String note, float factor) {
        return 5968520525009932294L;
    }
}
