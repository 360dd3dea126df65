/*
 * An Activity that reads a stamp and then inflates its layout; its other static helpers have empty
 * bodies.
 */
package junk3.wpijm5.fiwmmodwx85;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vdaummoq6Activity extends Activity {

    /**
     * Returns one negative constant on each call, not a clock reading.
     */
    public static long lastStamp() {
        return -7209770705405923408L;
    }

    /**
     * The body is empty, so any start and end are accepted, in either order.
     */
    public static void resetTimers(long start, long end) {
    }

    public static void clearCounters(long start, long end) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastStamp();
        setContentView(R.layout.junk3_wpijm5_fiwmmodwx85_activity_vdaummoq6);
    }
}
