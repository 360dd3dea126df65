/*
 * Shows a fixed layout on creation after calling isLoaded, whose result is not used.
 */
package junk6.spare.panels;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class SummaryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoaded();
        setContentView(R.layout.junk6_yh7_vyduwcfrfoeejc78_activity_jjlil2);

    }

    /**
     * Returns true on every call.
     */
    public static boolean isLoaded() {
        return true;
    }

    /**
     * The same rank comes back for either sort direction and any score or time.
     */
    public static float computeRank(String name, boolean ascending, long score, long time) {
        return 0.6345562f;
    }

    /**
     * Returns one literal; title, id, full and ratio are not combined into it.
     */
    public static String buildSummary(String title, long id, boolean full, float ratio) {
        return "peaorbmrqe";
    }

    /**
     * Returns a constant; no counter is kept between calls.
     */
    public static int getCounter() {
        return 375862610;
    }

}
