/*
 * Screen that calls pairLabel during creation and then inflates its layout. The label and factor
 * helpers return constants, and flushBuffer does nothing.
 */
package junk2.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class PairLabelActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pairLabel(2003526015, -466555345);
        setContentView(R.layout.junk2_thcndl6_bafxgmlflcs39_activity_peuuc4);
    }

    /**
     * The order of value1 and value2 does not matter because neither is read.
     */
    public static String pairLabel(int value1, int value2) {
        return "tkl";
    }

    public static float speedFactor(String value1, double value2, float value3) {
        return 0.67467433f;
    }

    public static String noneLabel() {
        return "npl";
    }

    /**
     * The body is empty, so there is no buffered state to clear.
     */
    public static void flushBuffer() {

    }
}
