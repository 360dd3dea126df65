/*
 * Sets its layout and then calls logMessage with fixed values; logMessage returns at once, so
 * nothing is logged or kept. setLimit likewise stores no limit, and getDefaultName gives the same
 * short fixed string on every call.
 */
package junk7.id4.mmhfubuqlvgtp92;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Urscqc0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_id4_mmhfubuqlvgtp92_activity_urscqc0);
        logMessage(1028656804831980261L, 0.30058401526661427, "jrafw");
    }

    public static void setLimit(double threshold, int amount) {
        return;
    }

    public static String getDefaultName() {
        return "gvv";
    }

    public static void logMessage(long updated, double threshold, String metadata) {
        return;
    }

}
