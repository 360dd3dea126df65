/*
 * Activity that inflates its layout first and then calls loadTitle; its static helpers each return
 * a constant or do nothing, ignoring their arguments.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LoadTitleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_utlfqi4_csyqxcdmopn110_activity_yrjduo7);
        // Runs after the layout is inflated, but the returned title is not written to any view.
        loadTitle();
    }
    /**
     * Empty body; none of the arguments are read.
     */
    public static void logEvent(String name, double weight, float level) {
    }
    public static float weighGain(boolean flag, int step, float delta, boolean debug) {
        return 0.18415582F;
    }
    public static String loadTitle() {
        return "yinjnawcxn";
    }
    public static String describeCode(long seed) {
        return "ftxwnm";
    }
    /**
     * Returns one fixed long for every call.
     */
    public static long getTimeout() {
        return 2571345135897829158L;
    }
}
