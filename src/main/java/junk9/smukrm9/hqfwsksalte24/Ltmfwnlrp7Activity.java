/*
 * Calls clearCache, whose body is empty, and then sets the layout, so nothing is cleared before
 * the view appears. The other static helpers each return a fixed literal and read none of their
 * arguments, and none of them is called here.
 */
package junk9.smukrm9.hqfwsksalte24;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ltmfwnlrp7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearCache();
        setContentView(R.layout.junk9_smukrm9_hqfwsksalte24_activity_ltmfwnlrp7);
    }

    public static double getRate(double weight, int size, boolean angle, boolean angle2) {
        return 0.9517269606518215;
    }

    public static long computeSum(double a, int x, int y) {
        return -4036869344601955005L;
    }

    public static void clearCache() {
    }

    public static int getPriority(int order) {
        return 1288949555;
    }

    public static long computeDuration(long radius, boolean r, float total) {
        return -8072034918260237446L;
    }
}
