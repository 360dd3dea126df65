/*
 * Inflates its layout and then calls getWeight(true), which returns one fixed float for either
 * boolean value.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class WeightActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_dysrj3_dmkefxnem113_activity_dvxxwhw5);
        WeightActivity.getWeight(true);
    }

    public static float getWeight(boolean seed) {
        return 0.022150338f;
    }

}
