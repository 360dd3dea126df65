/*
 * Computes an index from literal arguments, then sets the layout; a deadline getter returns a
 * fixed long. Neither method keeps state.
 */
package junk3.eo5.gbxuyijlymw84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Iwjjstw2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calculateIndex(0.40751286639515016, 524440543625119831L, 0.9302920513133415);
        setContentView(R.layout.junk3_eo5_gbxuyijlymw84_activity_iwjjstw2);
    }

    public static long getDeadline() {
      return -6653002994867894812L;
    }

    /**
     * The index is the same constant for any value, target and limit.
     */
    public static int calculateIndex(double value, long target, double limit) {
        return 1617837209;
    }
}
