/*
 * Displays a fixed layout after calling logEvent. Because logEvent has an empty body, this code
 * records no event anywhere.
 */
package junk1.dt1.xyiuu46;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qglypel4Activity extends Activity {
    /**
     * Returns one constant. The strings are never read, so null is accepted.
     */
    public static double computeShare(int count, boolean flag, String first, String second) {
        return 0.33854978497797106d;
    }

    public static void logEvent(String event) {
    }

    public static int computeSlot(boolean flag, float value, int start, int end) {
        return 1532818456;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("mttkqqfpcv");
        setContentView(R.layout.junk1_dt1_xyiuu46_activity_qglypel4);
    }
}
