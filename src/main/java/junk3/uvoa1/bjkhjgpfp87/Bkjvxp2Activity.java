/*
 * An Activity that evaluates a threshold check and then inflates its layout; each static helper
 * ignores its arguments.
 */
package junk3.uvoa1.bjkhjgpfp87;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bkjvxp2Activity extends Activity {

    /**
     * Always false for any limit or value, so the call in onCreate cannot change control flow.
     */
    public static boolean checkThreshold(int limit, float value) {
        return false;
    }

    public static void reportStatus(String message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkThreshold(501232320, 0.51461136f);
        setContentView(R.layout.junk3_uvoa1_bjkhjgpfp87_activity_bkjvxp2);
    }
}
