/*
 * Calls computeStamp with three fixed floats before inflating the layout and discards the long it
 * returns. The five static helpers share no state: storeRecord returns without saving anything,
 * isFlagged and checkRange give fixed booleans, and computeRatioValue and computeStamp give fixed
 * numbers.
 */
package junk7.id4.mmhfubuqlvgtp92;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wqbesrm2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeStamp(0.8180214F, 0.23609132F, 0.75060725F);
        setContentView(R.layout.junk7_id4_mmhfubuqlvgtp92_activity_wqbesrm2);
    }

    public static float computeRatioValue(double amount, int size) {
        return 0.2456621F;
    }

    public static boolean isFlagged() {
        return false;
    }

    public static void storeRecord(String category, float threshold, long value, float thresholds) {
        return;
    }

    /**
     * Returns true for any size and total, negative ones included, since neither is compared.
     */
    public static boolean checkRange(int size, long total) {
        return true;
    }

    public static long computeStamp(float size, float min, float threshold) {
        return 5810262488827330984L;
    }

}
