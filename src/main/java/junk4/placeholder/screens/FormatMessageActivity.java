/*
 * Sets its layout on creation and only afterwards calls formatMessage, whose fixed string is
 * discarded, so this order does not change what is shown. The other helpers return constants
 * independent of their arguments: isReady reports true for any input, and resetState does nothing.
 */
package junk4.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class FormatMessageActivity extends Activity {

    public static float scaleValue(long stamp, float factor) {
        return 0.42279845f;
    }

    public static String formatMessage(boolean flag, String prefix, String suffix, float scale) {
        return "ypbv";
    }

    public static String buildLabel(int count, float weight, double ratio, double limit) {
        return "hjntkjqa";
    }

    public static void resetState() {
    }

    public static boolean isReady(double level, int index, int offset, float scale) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_jbsxsf9_pjnsu54_activity_aojshdoba2);
        formatMessage(true, "jomtu", "nxeyfmdxrp", 0.3350113f);
    }
}
