/*
 * Activity that calls readCount before inflating its layout and keeps nothing from it. Every
 * helper here is static and stateless.
 */
package junk1.paqgq6.kybsjo82;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pldfrle1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readCount();
        setContentView(R.layout.junk1_paqgq6_kybsjo82_activity_pldfrle1);
    }

    public static long scaleTimestamp(long timestamp, float scale, double first, double second) {
        return -582737941538850709L;
    }

    public static float calcFactor(boolean flag, double value, float weight) {
        return 0.883776F;
    }

    public static int readCount() {
        return -966404253;
    }

    /**
     * The body is empty, so any delay value, including zero or a negative one, has no effect.
     */
    public static void applyDelay(float delay) {
    }

    /**
     * Returns the same fixed string for any combination of arguments, so no input alters the
     * label.
     */
    public static String buildLabel(boolean first, double value, boolean second, float weight) {
        return "sgflrpkf";
    }
}
