/*
 * Displays one layout-backed screen after calling buildLabel and discarding the string; the label
 * is a constant, unaffected by the number, value or scale passed.
 */
package junk8.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LabelActivity extends Activity {

    public static String buildLabel(double n, int number, long value, double scale) {
        return "xypwaxaab";
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LabelActivity.buildLabel(0.5670165847308228D, 1877323165, 5900714415979744588L, 0.2990259902798148D);
        setContentView(R.layout.junk8_tegb9_yewemqrbvkgkk28_activity_mryyimey7);
    }

}
