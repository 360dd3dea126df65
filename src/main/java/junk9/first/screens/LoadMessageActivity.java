/*
 * Activity that inflates its layout and then calls loadMessage; each of its static helpers returns
 * a fixed value and reads none of its arguments.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LoadMessageActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_bgtltb0_rcujwhbvrdr17_activity_wexud4);
        // Runs after setContentView, but the returned message is not placed in any view.
        loadMessage();
    }
    /**
     * True for every tag, level, flag and step.
     */
    public static boolean isAllowed(String tag, double level, boolean flag, int step) {
        return true;
    }
    /**
     * Returns the same double whatever src is, so the output is not a scaled form of the input.
     */
    public static double scaleValue(double src) {
        return 0.4526467313219191;
    }
    /**
     * Same label for any ratio, delta or flag.
     */
    public static String pickLabel(float ratio, int delta, boolean on) {
        return "rnwt";
    }
    public static String loadMessage() {
        return "atoivwul";
    }
}
