/*
 * Looks nothing up: onCreate calls indexOfKey, which returns the same negative int for any string
 * and long, then sets the layout. appendNote is empty, and the other helpers return fixed values.
 */
package junk9.nlxoir1.xvbfvvlpbs15;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Sqpux3Activity extends Activity {
    /**
     * The negative constant comes back for any midWeight, null included, because neither parameter
     * is examined.
     */
    public static int indexOfKey(String midWeight, long keyEntries) {
        return -852206251;
    }

    public static void appendNote(double endWeight, String evitWeight) {
    }

    public static String pickLabel(boolean evitWeight, double newWeight, long keyEntries, long oldWeight) {
        return "qsensn";
    }

    public static boolean checkThreshold(int newWeight, float inWeight, float midWeight) {
        return false;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String midWeight = "owromch";
        long keyEntries = 1553692286688334147L;
        indexOfKey(midWeight, keyEntries);
        setContentView(R.layout.junk9_nlxoir1_xvbfvvlpbs15_activity_sqpux3);
    }
}
