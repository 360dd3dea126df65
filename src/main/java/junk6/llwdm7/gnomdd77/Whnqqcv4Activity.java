/*
 * Calls estimateRatio before inflating its layout and drops the double it returns. Both static
 * helpers ignore their inputs and return constants.
 */
package junk6.llwdm7.gnomdd77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Whnqqcv4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result is discarded and estimateRatio keeps no state, so this call leaves the screen
        // unchanged.
        estimateRatio(96994977, 7032988959486667601L,
                -6990492782062821498L, "fmmenmsjud");

        setContentView(R.layout.junk6_llwdm7_gnomdd77_activity_whnqqcv4);
    }

    public static double estimateRatio(int i, long j, long j2, String str) {
        return 0.7446823326608715d;
    }

    public static long nextToken(boolean z, float f) {
        return 698336223052281316L;
    }
}
