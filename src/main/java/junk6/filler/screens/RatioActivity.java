/*
 * Shows a fixed layout on creation and calls no helper first.
 */
package junk6.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RatioActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_vdlb1_lesfo57_activity_immfjccvo5);

    }

    /**
     * Returns one double constant for any input value, negative or zero included.
     */
    public static double toRatio(long value) {
        return 0.3437569803330681;
    }

}
