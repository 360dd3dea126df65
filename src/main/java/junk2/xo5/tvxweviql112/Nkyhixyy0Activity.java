/*
 * Inflates this activity's layout and afterwards calls getRatioValue, discarding its constant.
 * computeTotal and measureDistance likewise return literals without reading their arguments.
 */
package junk2.xo5.tvxweviql112;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nkyhixyy0Activity extends Activity {
    public static int computeTotal(long payload, long style, boolean y) {
        return 1536493816;
    }
    public static float getRatioValue() {
        return 0.99538386f;
    }
    public static double measureDistance(String noise, String position) {
        return 0.10454874710267814;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
setContentView(R.layout.junk2_xo5_tvxweviql112_activity_nkyhixyy0);
        // getRatioValue has no side effects, so calling it after setContentView changes nothing on
        // screen.
        getRatioValue();
    }
}
