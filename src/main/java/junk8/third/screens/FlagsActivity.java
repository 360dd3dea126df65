/*
 * Displays one layout-backed screen with no helper call in onCreate; the two static helpers return
 * fixed values regardless of input.
 */
package junk8.third.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class FlagsActivity extends Activity {

    public static int decodeFlags(float f) {
        return 883266795;
    }

    /**
     * Returns the same negative long for any a.
     */
    public static long roundTimestamp(long a) {
        return -317033398875322496L;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_tegb9_yewemqrbvkgkk28_activity_oibyx2);
    }

}
