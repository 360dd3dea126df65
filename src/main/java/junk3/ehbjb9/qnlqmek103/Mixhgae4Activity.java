/*
 * Activity that calls clearBuffer and then inflates its layout. clearBuffer has an empty body and
 * the class declares no fields, so nothing is cleared. The compute helpers each return a fixed
 * number whatever they are given.
 */
package junk3.ehbjb9.qnlqmek103;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mixhgae4Activity extends Activity {
    public static float computeWidth(double entry) {
        return 0.86279255f;
    }
    public static int computeBucket(long sequence, boolean weight, float source, double model) {
        return 1044027107;
    }
    /**
     * The slot does not depend on num, level, precision or step, so every call, even with step
     * zero, gives the same int.
     */
    public static int computeSlot(int num, long level, String precision, long step) {
        return -2132171613;
    }
    public static void clearBuffer() {
    }
    public static int computeOffsetValue(double header, String cost) {
        return 1313040849;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearBuffer();
setContentView(R.layout.junk3_ehbjb9_qnlqmek103_activity_mixhgae4);
    }
}
