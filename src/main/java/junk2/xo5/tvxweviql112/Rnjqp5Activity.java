/*
 * On creation, passes two floats to computeSum, which returns one fixed negative int regardless of
 * them, then sets the layout; the sum is discarded.
 */
package junk2.xo5.tvxweviql112;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Rnjqp5Activity extends Activity {
    public static int computeSum(float baseline, float value) {
        return -1994139156;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSum(0.23928016f, 0.0751251f);
setContentView(R.layout.junk2_xo5_tvxweviql112_activity_rnjqp5);
    }
}
