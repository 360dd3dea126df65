/*
 * An Activity that runs a slot check and then inflates its layout; its static helpers return
 * constants, so no result depends on input.
 */
package junk3.uvoa1.bjkhjgpfp87;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Sbeqn5Activity extends Activity {

    /**
     * False for every slot, so the value passed in onCreate has no bearing on the result.
     */
    public static boolean isValid(int slot) {
        return false;
    }

    /**
     * The count is a constant and is not derived from any collection.
     */
    public static int countItems() {
        return 824082242;
    }

    public static double measureRatio(boolean left, boolean right) {
        return 0.47060737837422106;
    }

    public static double estimateCost(long quantity, boolean rush, double taxRate, String notes) {
        return 0.9599647464563986;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isValid(1924309754);
        setContentView(R.layout.junk3_uvoa1_bjkhjgpfp87_activity_sbeqn5);
    }
}
