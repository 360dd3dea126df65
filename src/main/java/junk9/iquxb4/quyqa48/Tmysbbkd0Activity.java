/*
 * Shows its layout and then calls clearBuffer, whose body is empty, so no buffer or field is
 * touched. measureDrift returns a fixed double for any float.
 */
package junk9.iquxb4.quyqa48;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tmysbbkd0Activity extends Activity {
    public static double measureDrift(float oldWeightSum) {
        return 0.4207233706964174;
    }

    public static void clearBuffer() {
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_iquxb4_quyqa48_activity_tmysbbkd0);
        clearBuffer();
    }
}
