/*
 * Calls getIndex with constant arguments and discards the result, then sets its layout; the other
 * helpers return fixed values regardless of input, and setDelay is empty.
 */
package junk0.dcpfy6.kptxrcb49;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lfilwgoj0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIndex(2541512624150439364L, 0.36939315671227957d);
        setContentView(R.layout.junk0_dcpfy6_kptxrcb49_activity_lfilwgoj0);
    }

    public static double getAngle(float base, long p) {
        return 0.4719320291944743d;
    }

    public static float getRadius(double width, double height, float mask) {
        return 0.616141f;
    }

    public static void setDelay(long r) {
    }

    public static String getCaption(long item) {
        return "wvhevo";
    }

    /**
     * Returns the same negative int for every pair of arguments.
     */
    public static int getIndex(long big, double small) {
        return -1374560006;
    }

}
