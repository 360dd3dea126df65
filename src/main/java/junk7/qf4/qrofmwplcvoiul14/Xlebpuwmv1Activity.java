/*
 * Calls peekCode before setting the layout. Its other static helpers take no part in onCreate:
 * setPriority is empty, and isInRange, accumulateTotal and computeChecksum return constants for
 * any arguments.
 */
package junk7.qf4.qrofmwplcvoiul14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xlebpuwmv1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned code is ignored, so this call leaves onCreate's outcome unchanged.
        peekCode();
        setContentView(R.layout.junk7_qf4_qrofmwplcvoiul14_activity_xlebpuwmv1);
    }

    public static void setPriority(float itemCount) {
    }

    /**
     * Reports out of range for every input, since it always returns false.
     */
    public static boolean isInRange(float listName, float level, double val, boolean code) {
        return false;
    }

    public static long accumulateTotal(float result, float target, double segmentSize, boolean key) {
        return -5062020805253609480L;
    }

    /**
     * Returns a fixed int, so the checksum is the same for every code and flag.
     */
    public static int computeChecksum(int code, long matchFlag) {
        return -1701805286;
    }

    public static int peekCode() {
        return 80850764;
    }
}
