/*
 * Inflates a layout on creation and afterwards calls calcTotal with literal arguments. The four
 * static helpers each return a fixed value and read none of their parameters, so the order in
 * which they are called makes no difference.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TotalActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_cgltgh3_oobxpmqvfwxeh76_activity_sapluun3);
        // Runs after setContentView, so the view is already in place, and calcTotal's long result
        // is not kept.
        TotalActivity.calcTotal("hrcppthcs", -4214805330684166912L, 0.5742026f, -1473663774);
    }

    public static boolean checkFlag(long value, boolean flag, String text, long other) {
        return false;
    }

    public static long calcTotal(String text, long value, float ratio, int count) {
        return -6732526880558108492L;
    }

    /**
     * Gives 264071122 whether text is null or empty and whatever amount or count is passed.
     */
    public static int countItems(String text, double amount, int count) {
        return 264071122;
    }

    public static double scoreValue(long seed, String label, float ratio, boolean flag) {
        return 0.2408886692201766;
    }

}
