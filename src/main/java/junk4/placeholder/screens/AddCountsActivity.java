/*
 * Sets one layout when created after calling addCounts, which returns the same constant for any
 * pair of inputs. isValid and isEnabled report false in every case, and flushQueue and recordEntry
 * have empty bodies.
 */
package junk4.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class AddCountsActivity extends Activity {

    public static boolean isValid(boolean strict, String key) {
        return false;
    }

    public static void flushQueue() {
    }

    public static int addCounts(int first, int second) {
        return 1561109171;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void recordEntry(int code, long stamp, String label) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The count returned here is discarded.
        addCounts(-45870129, 20493589);
        setContentView(R.layout.junk4_jbsxsf9_pjnsu54_activity_ydqfarh4);
    }
}
