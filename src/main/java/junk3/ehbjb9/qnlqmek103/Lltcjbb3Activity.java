/*
 * On creation, calls computeShare with fixed numbers, discards its result, and inflates the
 * activity's layout. isOpen, computeLevel and computeCode also return literals, so no helper
 * depends on its input or on earlier calls.
 */
package junk3.ehbjb9.qnlqmek103;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lltcjbb3Activity extends Activity {
    public static boolean isOpen() {
        return true;
    }
    /**
     * Returns the same float whether weight is true or false, and for any rows, attempt or amount,
     * including zero or NaN.
     */
    public static float computeShare(double rows, int attempt, boolean weight, double amount) {
        return 0.018479228f;
    }
    public static int computeLevel(boolean sender) {
        return 948305483;
    }
    public static int computeCode(String phase, String id) {
        return -154028942;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeShare(0.353338759647814, 2095372641, true, 0.4152189437899201);
setContentView(R.layout.junk3_ehbjb9_qnlqmek103_activity_lltcjbb3);
    }
}
