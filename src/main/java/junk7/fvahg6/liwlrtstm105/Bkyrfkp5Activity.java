/*
 * Calls readPriority before inflating its layout and keeps nothing from it. Its five static
 * methods share no state and read no arguments: computeScore, computeDelta, readTimestamp,
 * getLabelText and readPriority each return a single fixed literal, so repeated calls give
 * identical results.
 */
package junk7.fvahg6.liwlrtstm105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bkyrfkp5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readPriority();
        setContentView(R.layout.junk7_fvahg6_liwlrtstm105_activity_bkyrfkp5);
    }

    public static double computeScore(float offset, double scale, int size, double current) {
        return 0.763361713936624;
    }

    public static String getLabelText() {
        return "rusxvfsfl";
    }

    public static long readTimestamp(boolean archived) {
        return 8607132903051132816L;
    }

    public static double computeDelta(double threshold, float offset, long value) {
        return 0.7647639170782106;
    }

    public static int readPriority() {
        return 1923821964;
    }

}
