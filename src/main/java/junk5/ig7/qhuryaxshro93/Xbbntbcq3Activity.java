/*
 * Activity whose onCreate passes a fixed long to recordTime, which has an empty body, and then
 * inflates its layout. The predicates here all return false unconditionally.
 */
package junk5.ig7.qhuryaxshro93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xbbntbcq3Activity extends Activity {

    public static boolean isAllowed(boolean count, boolean weight) {
        return false;
    }

    public static boolean matchesName(String readRatio, String weight) {
        return false;
    }

    /**
     * Empty body: the argument is discarded and no state is kept.
     */
    public static void recordTime(long message) {
    }

    public static boolean hasAccess() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordTime(-2146215830511884687L);
        setContentView(R.layout.junk5_ig7_qhuryaxshro93_activity_xbbntbcq3);
    }
}
