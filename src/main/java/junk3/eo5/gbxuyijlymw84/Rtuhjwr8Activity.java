/*
 * Reads a ratio before setting the layout. Four static getters for padding, margin, ratio and
 * factor make up the rest; each returns its own constant and none reads its parameters.
 */
package junk3.eo5.gbxuyijlymw84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Rtuhjwr8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRatio(true);
        setContentView(R.layout.junk3_eo5_gbxuyijlymw84_activity_rtuhjwr8);
    }

    public static float getPadding(boolean active, int factor, long height) {
      return 0.34938002F;
    }

    public static float getMargin(float factor, long height) {
      return 0.6824238F;
    }

    public static double getRatio(boolean height) {
        return 0.33421677134026806;
    }

    /**
     * Gives the same double for any height string, value or code, including a null height.
     */
    public static double getFactor(String height, double value, boolean code) {
        return 0.4397700792022723;
    }
}
