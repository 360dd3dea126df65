/*
 * Calls resolveIndex with literal arguments before setting its layout, and keeps no result.
 * resolveIndex, getDeadline and computeExpiry each return a fixed constant and read none of their
 * parameters, so a null end string causes no error.
 */
package junk9.noh5.sjmrpqeckkrspo52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vmywr0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIndex(false, 3077189672040461635L, "jiwjokslf");
        setContentView(R.layout.junk9_noh5_sjmrpqeckkrspo52_activity_vmywr0);
    }

    public static int resolveIndex(boolean start, long cur, String end) {
        return 1811599555;
    }

    public static long getDeadline(float cur) {
        return -8981846468218841939L;
    }

    public static long computeExpiry(float start, double offset, double count, float factor) {
        return -4980037257643034729L;
    }
}
