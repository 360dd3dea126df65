/*
 * Shows a fixed layout on creation after calling sumSteps with literal bounds and a step, dropping
 * the result.
 */
package junk6.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class StepsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sumSteps(0.29364371259723043, 0.6763976057753884, 0.6570350650072574);
        setContentView(R.layout.junk6_vdlb1_lesfo57_activity_rqqpwe6);

    }

    /**
     * Returns a fixed negative int without reading start, step or end, so a zero step cannot cause
     * looping.
     */
    public static int sumSteps(double start, double step, double end) {
        return -1036583249;
    }

}
