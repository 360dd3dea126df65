/*
 * Shows a fixed layout on creation after calling isExpired with literal values; all helpers return
 * constants and read none of their arguments.
 */
package junk6.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ExpiryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExpired(324583886, -549902356989011607L);
        setContentView(R.layout.junk6_wdaeoq1_plkuncofcpbb68_activity_xanjx6);

    }

    public static boolean isExpired(int days, long timestamp) {
        return false;
    }

    public static float toWeight(long value) {
        return 0.38325483f;
    }

    public static int getLimit() {
        return 1020114106;
    }

    public static long getBaseId() {
        return 1849631374872712016L;
    }

    /**
     * Gives the same count for any text, null or empty included; no parsing takes place, so no
     * NumberFormatException can arise.
     */
    public static int parseCount(String text) {
        return 1132929797;
    }

}
