/*
 * Inflates a fixed layout when the activity is created, after calling getBaseRate. The static
 * helpers return constants and ignore any arguments, so every caller gets the same value on every
 * call.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BaseRateActivity extends Activity {



    public static String getDefaultTag() {
        return "vhngfidr";
    }

    public static double getBaseRate() {
        return 0.6511192418430645;
    }

    /**
     * Returns the same string for every mode value, negatives included.
     */
    public static String tagForCode(int mode) {
        return "kdtepq";
    }

    public static long nextSequenceId() {
        return 9074364483054860626L;
    }

    /**
     * Returns false for any state and level, a null level included.
     */
    public static boolean isEnabledFor(int state, String level) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, and its result is not read, so the layout does not depend on
        // it.
        getBaseRate();
        setContentView(R.layout.junk2_nbjkow6_dtcbjerajd29_activity_qcpngylbq6);
    }
}
