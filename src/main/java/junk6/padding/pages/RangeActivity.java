/*
 * Shows a fixed layout on creation and then calls checkRange, ignoring the answer.
 */
package junk6.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RangeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_wdaeoq1_plkuncofcpbb68_activity_xkbtqhb3);
        checkRange(0.5042348006696531, 487979893);

    }

    /**
     * Reports false for any value and limit, so no input is ever in range.
     */
    public static boolean checkRange(double value, int limit) {
        return false;
    }

    /**
     * The body is empty; the offsets and id are not applied.
     */
    public static void applyOffsets(double dx, int index, long id, double dy) {
    }

}
