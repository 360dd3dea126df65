/*
 * Shows a fixed layout on creation and calls neither static helper.
 */
package junk6.spare.panels;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class VariantActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_yh7_vyduwcfrfoeejc78_activity_yennyuw6);

    }

    /**
     * Returns the same literal for any value, NaN and infinities included.
     */
    public static String formatValue(double value) {
        return "ojgdoeqt";
    }

    /**
     * Returns one negative int whatever the flags, weight or name, so primary and fallback choose
     * nothing.
     */
    public static int pickVariant(boolean primary, float weight, boolean fallback, String name) {
        return -2069001233;
    }

}
