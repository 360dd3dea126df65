/*
 * Activity that calls isPermitted, discards its false result, and then inflates its layout.
 */
package junk2.byma6.aofmljnuyogm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xxjkt4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPermitted(false, 0.26826155F, true);
        setContentView(R.layout.junk2_byma6_aofmljnuyogm43_activity_xxjkt4);
    }

    /**
     * Returns false for any combination of the two flags and value.
     */
    public static boolean isPermitted(boolean first, float value, boolean second) {
        return false;
    }

    /**
     * Returns one fixed double on every call.
     */
    public static double measureFactor() {
        return 0.6386684578719026;
    }
}
