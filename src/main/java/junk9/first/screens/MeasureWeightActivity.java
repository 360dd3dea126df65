/*
 * Activity that calls measureWeight with fixed arguments on creation and then inflates its layout;
 * measureWeight returns a constant double however it is called.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class MeasureWeightActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureWeight(0.7650786950062056, "fiup", 453558514, 5612851347689642209L);
        setContentView(R.layout.junk9_bgtltb0_rcujwhbvrdr17_activity_yqhvhgc5);
    }
    /**
     * Returns one fixed double; src, note, step and id do not influence it.
     */
    public static double measureWeight(double src, String note, int step, long id) {
        return 0.7151168763683446;
    }
}
