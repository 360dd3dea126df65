/*
 * Calls resetCounter with a negative shift before inflating its layout. resetCounter and
 * clearBuffer have empty bodies and the other helpers return constants, so there is no state for
 * them to reset.
 */
package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ResetCounterActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResetCounterActivity.resetCounter(-395953568);
        setContentView(R.layout.junk5_eaqs8_bqcmqnlpcmsfc27_activity_djqqj4);
    }

    public static void resetCounter(int shift) {
    }

    /**
     * Returns 0.6132888f for any phase, scale or threshold.
     */
    public static float getMargin(int phase, int scale, boolean threshold) {
        return 0.6132888f;
    }

    public static void clearBuffer() {
    }

    /**
     * Returns true for every magnitude, weight and challenge, NaN included.
     */
    public static boolean checkLimit(float magnitude, double weight, float challenge) {
        return true;
    }

    public static String getHint() {
        return "kjikbpvc";
    }

}
