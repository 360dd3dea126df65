/*
 * Sets one layout on creation after calling computeTotal and dropping the constant it returns.
 * computeTotal ignores all four arguments and always returns the same long.
 */
package junk9.noh5.sjmrpqeckkrspo52;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fsvljleev6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTotal(0.49521768F, 0.60619247F, 1557552276, 0.6323761740256058);
        setContentView(R.layout.junk9_noh5_sjmrpqeckkrspo52_activity_fsvljleev6);
    }

    public static long computeTotal(float a, float b, int offset, double c) {
        return -8945509583331379584L;
    }
}
