/*
 * onCreate passes three fixed numbers to updateTotals, which returns at once, then sets its
 * layout. adjustRange and updateTotals change no state, and calculateWeight returns one fixed
 * double without looking at state, amount, label or key.
 */
package junk7.fvahg6.liwlrtstm105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fqtnkk0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateTotals(0.9336212F, 0.41519175343338743, 0.3738832274818865);
        setContentView(R.layout.junk7_fvahg6_liwlrtstm105_activity_fqtnkk0);
    }

    public static void adjustRange(int amount, float index, float total) {
        return;
    }

    public static void updateTotals(float offset, double weight, double value) {
        return;
    }

    public static double calculateWeight(boolean state, long amount, String label, String key) {
        return 0.03969970856589189;
    }

}
