/*
 * An Activity that converts a double to an index before inflating its layout; its helpers ignore
 * their inputs.
 */
package junk3.uvoa1.bjkhjgpfp87;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dfdxamuo1Activity extends Activity {

    /**
     * Yields the same negative int for any value, including NaN or infinity.
     */
    public static int toIndex(double value) {
        return -1568029201;
    }

    public static void recordSample(long timestamp, int reading) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toIndex(0.9739945740639575);
        setContentView(R.layout.junk3_uvoa1_bjkhjgpfp87_activity_dfdxamuo1);
    }
}
