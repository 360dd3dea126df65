/*
 * Calls calcTimeout with a double and an int, then shows its layout. calcTimeout returns a fixed
 * negative long whatever its inputs, and the other helpers also return constants.
 */
package junk9.iquxb4.quyqa48;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ppxmdmb6Activity extends Activity {
    public static int countRetries(long inWeight) {
        return -1129564635;
    }

    public static String loadTitle() {
        return "ungqg";
    }

    public static long calcTimeout(double curWeight, int endWeight) {
        return -204769008981475792L;
    }

    public static double readLevel() {
        return 0.8885336526498492;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double evitWeight = 0.8683169520668893;
        int keyEntries = 315601678;
        // The locals evitWeight and keyEntries bind to calcTimeout's curWeight and endWeight
        // parameters by position, and the negative result is not kept.
        calcTimeout(evitWeight, keyEntries);
        setContentView(R.layout.junk9_iquxb4_quyqa48_activity_ppxmdmb6);
    }
}
