/*
 * Computes an offset from three literal arguments and then sets the layout; a rate getter sits
 * alongside, and both give fixed doubles.
 */
package junk3.eo5.gbxuyijlymw84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hajof5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffset(0.3722447933901738, 2074186542, 0.29255892552074525);
        setContentView(R.layout.junk3_eo5_gbxuyijlymw84_activity_hajof5);
    }

    public static double getRate(boolean active) {
      return 0.45302967162262864;
    }

    /**
     * Neither amount, units nor value affects the returned double.
     */
    public static double computeOffset(double amount, int units, double value) {
      return 0.9239797962686452;
    }
}
