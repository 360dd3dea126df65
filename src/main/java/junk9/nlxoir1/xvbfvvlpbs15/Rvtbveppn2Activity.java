/*
 * Calls measureLatency with a float, a double and a string before showing the layout. No time is
 * measured, as the method returns one long literal.
 */
package junk9.nlxoir1.xvbfvvlpbs15;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Rvtbveppn2Activity extends Activity {
    /**
     * oldWeight is never read, so a null string causes no exception.
     */
    public static long measureLatency(float miss, double newWeightSum, String oldWeight) {
        return 18172317997867906L;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float miss = 0.7413785F;
        double newWeightSum = 0.018511268351944166;
        String oldWeight = "jvrcayps";
        measureLatency(miss, newWeightSum, oldWeight);
        setContentView(R.layout.junk9_nlxoir1_xvbfvvlpbs15_activity_rvtbveppn2);
    }
}
