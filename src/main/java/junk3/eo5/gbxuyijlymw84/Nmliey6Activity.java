/*
 * Parses a literal string into a height before setting the activity's layout; the parse result is
 * a fixed float.
 */
package junk3.eo5.gbxuyijlymw84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nmliey6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseHeight("bxegxtdd");
        setContentView(R.layout.junk3_eo5_gbxuyijlymw84_activity_nmliey6);
    }

    /**
     * The string is never read, so null or empty input gives the same value.
     */
    public static float parseHeight(String value) {
      return 0.92447114F;
    }
}
