/*
 * Calls getBaseRate, which returns one fixed double that onCreate does not keep, then inflates the
 * activity's layout.
 */
package junk7.fvahg6.liwlrtstm105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fsbxgppm4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBaseRate();
        setContentView(R.layout.junk7_fvahg6_liwlrtstm105_activity_fsbxgppm4);
    }

    public static double getBaseRate() {
        return 0.4900382608276027;
    }

}
