/*
 * Shows its layout, then calls deriveStamp with four locals and drops the long it returns.
 */
package junk9.iquxb4.quyqa48;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cyupykvo4Activity extends Activity {
    /**
     * Returns the same long literal for any input. The String preBucket is not read, so
     * deriveStamp(0F, null, 0L, 0F) yields the same value as the call in onCreate.
     */
    public static long deriveStamp(float endWeight, String preBucket, long evitWeight, float inWeight) {
        return 3154699009907696965L;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_iquxb4_quyqa48_activity_cyupykvo4);
        float endWeight = 0.46605855F;
        String preBucket = "fah";
        long evitWeight = 5380628745944225857L;
        float inWeight = 0.76977825F;
        deriveStamp(endWeight, preBucket, evitWeight, inWeight);
    }
}
