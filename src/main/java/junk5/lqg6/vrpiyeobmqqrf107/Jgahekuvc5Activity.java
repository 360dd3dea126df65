/*
 * Activity that calls computeRank with fixed flags and a long, ignores the rank, then inflates its
 * layout.
 */
package junk5.lqg6.vrpiyeobmqqrf107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jgahekuvc5Activity extends Activity {

    public static int computeRank(boolean height, long marker, boolean distance) {
        // Constant for all inputs, so the rank never depends on marker or either flag.
        return -539931825;
    }

    public static String describeLevel(float amount) {
        return "reuagwdrf";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRank(false, -562109681028869587L, false);
        setContentView(R.layout.junk5_lqg6_vrpiyeobmqqrf107_activity_jgahekuvc5);
    }
}
