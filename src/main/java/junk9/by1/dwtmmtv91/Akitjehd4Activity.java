/*
 * Shows a fixed layout when the activity starts. Each of the four static helpers ignores all of
 * its arguments and returns a constant. onCreate sets the layout and then calls only
 * accumulateTotal, dropping the long it returns.
 */
package junk9.by1.dwtmmtv91;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Akitjehd4Activity extends Activity {
    /**
     * Returns the same three-letter string for any inputs, so its output never varies with
     * inSample or sumBuffer.
     */
    public static String buildLabel(long inSample, double sumBuffer) {
        return "lxq";
    }

    public static String formatCode(float currentCount, String cacheEntries) {
        return "pntug";
    }

    public static int computeOffset() {
        return -75216020;
    }

    public static long accumulateTotal(double sumBuffer, boolean missCount, long inSample, String buffer) {
        return 6386754931792830027L;
    }

    /**
     * Method called when the activity is launching
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_by1_dwtmmtv91_activity_akitjehd4);
        double sumBuffer = 0.09221588108001277;
        boolean missCount = true;
        long inSample = 644627851942953011L;
        String cacheEntries = "ucevs";
        // The returned long is not stored, so this call changes neither the screen nor any field.
        accumulateTotal(sumBuffer, missCount, inSample, cacheEntries);
    }
}
