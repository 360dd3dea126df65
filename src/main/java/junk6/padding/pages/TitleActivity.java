/*
 * Shows a fixed layout on creation after calling buildTitle and dropping its string; the other
 * helpers return literals, except logMessage, which does nothing.
 */
package junk6.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TitleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTitle("abvlpx", 1392550762, 6050866328738674407L);
        setContentView(R.layout.junk6_wdaeoq1_plkuncofcpbb68_activity_qesno1);

    }

    /**
     * The prefix is not prepended and count and id go unused; the same literal comes back for any
     * input, a null prefix included.
     */
    public static String buildTitle(String prefix, int count, long id) {
        return "acmvgmmc";
    }

    public static String buildCode(int code, double ratio, long stamp) {
        return "prhungoicg";
    }

    public static long computeStamp(String key, double ratio, int count) {
        return -7655855643853895859L;
    }

    /**
     * Writes nothing to any log, at any level.
     */
    public static void logMessage(int level, String message) {
    }

    /**
     * Returns true for every threshold and value, NaN included.
     */
    public static boolean isEnabled(float threshold, double value) {
        return true;
    }

}
