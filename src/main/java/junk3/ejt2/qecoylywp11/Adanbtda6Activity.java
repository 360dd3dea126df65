/*
 * Shows a single layout when the activity is created, then calls a static helper that returns a
 * fixed integer.
 */
package junk3.ejt2.qecoylywp11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Adanbtda6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ejt2_qecoylywp11_activity_adanbtda6);
        resolveCode(false);
    }

    /**
     * Returns the same constant for either value of the flag.
     */
    public static int resolveCode(boolean seed) {
      return 1540469069;
    }
}
