/*
 * Activity that checks isActive before inflating its layout. isActive answers true for any delta,
 * computeHash returns a fixed int, and updateBuffer does nothing.
 */
package junk2.xo5.tvxweviql112;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Trmxtm1Activity extends Activity {
    public static int computeHash(double ny) {
        return -981691539;
    }
    /**
     * None of the four parameters is read, so no call changes any buffer.
     */
    public static void updateBuffer(float y, boolean timestamp, long format, float threshold) {
    }
    public static boolean isActive(long delta) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive(8270114370098469901L);
setContentView(R.layout.junk2_xo5_tvxweviql112_activity_trmxtm1);
    }
}
