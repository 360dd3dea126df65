/*
 * On creation, calls a budget helper whose fixed long result is discarded, then sets this
 * activity's layout.
 */
package junk6.anqhi5.kpepfjlgeidph59;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jcjwmk0Activity extends Activity {

    /**
     * Amount, rate, flag and label are never read, so the same constant comes back for any input.
     */
    public static long calculateBudget(double amount, float rate, boolean flag, String label) {
        return 1064168042153327484L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calculateBudget(0.9187898565610167, 0.5929696F, true, "havhjpeu");
        setContentView(R.layout.junk6_anqhi5_kpepfjlgeidph59_activity_jcjwmk0);
    }
}
