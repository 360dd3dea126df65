/*
 * On creation, calls checkPair, which answers false for any hash, cost, position and factor, then
 * inflates the activity's layout; the answer is discarded.
 */
package junk2.xo5.tvxweviql112;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jamtpdxxe3Activity extends Activity {
    public static boolean checkPair(String hash, String cost, int position, boolean factor) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPair("ynookgjohi", "pkohh", 74834742, true);
setContentView(R.layout.junk2_xo5_tvxweviql112_activity_jamtpdxxe3);
    }
}
