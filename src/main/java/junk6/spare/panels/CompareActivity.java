/*
 * Shows a fixed layout on creation after calling getRatio, whose value is not kept.
 */
package junk6.spare.panels;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CompareActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRatio();
        setContentView(R.layout.junk6_yh7_vyduwcfrfoeejc78_activity_lkirm7);

    }

    public static double getRatio() {
        return 0.19527938373770548;
    }

    public static int toIndex(long id) {
        return -767348822;
    }

    /**
     * Returns one positive number for any pair, equal or null strings included, since neither
     * argument is read.
     */
    public static int compareKeys(String left, String right) {
        return 626506945;
    }

    /**
     * The body is empty; this class holds no state to reset.
     */
    public static void reset() {
    }

}
