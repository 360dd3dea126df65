/*
 * onCreate passes fixed floats, a string and a double to computeMetric and discards the double it
 * returns before setting the layout; computeMetric reads none of its four arguments and gives the
 * same value on every call.
 */
package junk7.id4.mmhfubuqlvgtp92;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wqqsao1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeMetric(0.23748672F, 0.15288317F, "nwrpukfmv", 0.050614896774539786);
        setContentView(R.layout.junk7_id4_mmhfubuqlvgtp92_activity_wqqsao1);
    }

    public static double computeMetric(float rate, float total, String key, double index) {
        return 0.4557956713082635;
    }

}
