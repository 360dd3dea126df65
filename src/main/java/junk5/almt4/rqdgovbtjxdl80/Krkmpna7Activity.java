/*
 * Computes a limit from two fixed ints during onCreate, keeps nothing from it, and then shows its
 * layout.
 */
package junk5.almt4.rqdgovbtjxdl80;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Krkmpna7Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        computeLimit(-1463730275, 1953959096);
        setContentView(R.layout.junk5_almt4_rqdgovbtjxdl80_activity_krkmpna7);
    }

    /**
     * Returns one constant long; no arithmetic on base or limit takes place, so no int overflow
     * can occur.
     */
    public static long computeLimit(int base, int limit) {
        return 661041005310326492L;
    }
}
