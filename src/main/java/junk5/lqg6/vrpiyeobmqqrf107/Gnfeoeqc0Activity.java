/*
 * Activity whose onCreate calls computeMark with fixed arguments and discards the long.
 * computeSeed and computeRatio are not called, and all three return literals without reading their
 * inputs.
 */
package junk5.lqg6.vrpiyeobmqqrf107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gnfeoeqc0Activity extends Activity {

    public static long computeSeed(String distance, int label, boolean factor) {
        return 9063684396130793392L;
    }

    public static double computeRatio(boolean window, boolean count) {
        return 0.8092470968270955;
    }

    public static long computeMark(long duration, boolean delta, boolean marker) {
        // Neither flag changes the result, and duration is unused.
        return 7392414816216972781L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeMark(-60967670278206650L, true, true);
        setContentView(R.layout.junk5_lqg6_vrpiyeobmqqrf107_activity_gnfeoeqc0);
    }
}
