/*
 * Inflates its layout and then calls mergeIds with two longs, discarding the result. Both static
 * helpers return fixed ints without reading their parameters.
 */
package junk6.llwdm7.gnomdd77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Feeays0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_llwdm7_gnomdd77_activity_feeays0);

        // mergeIds returns the same int for any pair, so the values passed here do not matter.
        mergeIds(-8340861590771060613L, 7500891041386752233L);
    }

    public static int getCount(boolean z) {
        return 1333158154;
    }

    public static int mergeIds(long j, long j2) {
        return 283831842;
    }
}
