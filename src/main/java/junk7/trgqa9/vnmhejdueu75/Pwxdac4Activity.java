/*
 * Activity that calls isAllowed before inflating its layout; the read helpers return fixed numbers
 * and logMetrics does nothing, so no state is shared among them.
 */
package junk7.trgqa9.vnmhejdueu75;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pwxdac4Activity extends Activity {
    public static long readOffset() {
        return 2618116914701799921L;
    }
    /**
     * The body is empty, so the offset and scale are discarded.
     */
    public static void logMetrics(long offset, double scale) {
        
    }
    public static long readStamp() {
        return 831940131149651328L;
    }
    public static int readLimit() {
        return 797047521;
    }
    /**
     * Returns true for any flag, offset, note or total.
     */
    public static boolean isAllowed(boolean flag, long offset, String note, double total) {
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed(true, 4818419201930399527L, "txx", 0.6616053215589216D);
        setContentView(R.layout.junk7_trgqa9_vnmhejdueu75_activity_pwxdac4);
    }
}
