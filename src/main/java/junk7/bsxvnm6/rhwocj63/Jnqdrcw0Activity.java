/*
 * Calls applyDelay with a fixed negative int before inflating its layout; applyDelay returns at
 * once, so nothing waits and no state changes. readRatio hands back one fixed float.
 */
package junk7.bsxvnm6.rhwocj63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jnqdrcw0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyDelay(-218385746);
        setContentView(R.layout.junk7_bsxvnm6_rhwocj63_activity_jnqdrcw0);
    }

    public static float readRatio() {
        return 0.2615955F;
    }

    public static void applyDelay(int threshold) {
        return;
    }

}
