/*
 * Shows its layout, then calls resetCounter, which takes no input and returns one long literal
 * that onCreate does not keep. selectTier returns a constant int for any arguments.
 */
package junk9.iquxb4.quyqa48;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Prngd1Activity extends Activity {
    public static int selectTier(float tmpBuffer, boolean curWeight, int inSample) {
        return -1905434111;
    }

    public static long resetCounter() {
        return 8022427547661224224L;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_iquxb4_quyqa48_activity_prngd1);
        resetCounter();
    }
}
