/*
 * Shows a fixed layout on creation after calling getLabel with literal arguments and dropping the
 * string it returns.
 */
package junk6.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LabelActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLabel(1594918120156358771L, 0.8072397695677344, -1214208839818971937L, 0.7611312910834896);
        setContentView(R.layout.junk6_vdlb1_lesfo57_activity_bkmner3);

    }

    /**
     * Returns the same literal string for any id, ratio, stamp or weight; no argument is read.
     */
    public static String getLabel(long id, double ratio, long stamp, double weight) {
        return "jqtwaqh";
    }

}
