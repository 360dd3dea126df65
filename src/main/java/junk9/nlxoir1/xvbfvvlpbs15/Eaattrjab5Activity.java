/*
 * Hands four locals to writeMarker, whose body is empty, then sets the layout. The other helpers
 * return fixed values and read none of their parameters.
 */
package junk9.nlxoir1.xvbfvvlpbs15;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Eaattrjab5Activity extends Activity {
    public static float averageGain(float tmpBuffer, float tmpBuffer0) {
        return 0.64011586F;
    }

    public static long offsetStamp(long preBucket, float midWeight) {
        return 4163406111692432633L;
    }

    public static void writeMarker(float newWeightSum, int curWeightSum, float newWeight, String newCount) {
    }

    public static long scaleLevel(double keyEntries, float keyEntries0) {
        return 6668448384934397750L;
    }

    /**
     * Returns the same double for any pair, so no division takes place and a zero newWeightSum
     * cannot raise an arithmetic error.
     */
    public static double ratioOf(long tmpBuffer, long newWeightSum) {
        return 0.5096900271939587;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float newWeightSum = 0.41400146F;
        int curWeightSum = 1792563906;
        float newWeight = 0.76114726F;
        String newCount = "dlgqjcr";
        // Nothing is written anywhere by this call, since writeMarker has no statements.
        writeMarker(newWeightSum, curWeightSum, newWeight, newCount);
        setContentView(R.layout.junk9_nlxoir1_xvbfvvlpbs15_activity_eaattrjab5);
    }
}
