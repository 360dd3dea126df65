/*
 * Sets this activity's layout first and then calls logTrace, whose body is empty, so nothing is
 * written anywhere. getLimit, computeRate, getStartTime and getCount return constants that depend
 * neither on time nor on their inputs.
 */
package junk3.ehbjb9.qnlqmek103;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fkaev1Activity extends Activity {
    public static double getLimit() {
        return 0.4320593995905121;
    }
    public static double computeRate(String encoded, String user) {
        return 0.3146259480634698;
    }
    public static void logTrace(long priority, String level, double location, float device) {
    }
    public static long getStartTime() {
        return 1247648567062909380L;
    }
    public static int getCount() {
        return 1387629368;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
setContentView(R.layout.junk3_ehbjb9_qnlqmek103_activity_fkaev1);
        // The priority, level, location and device values are passed but never read, so changing
        // them has no observable effect.
        logTrace(53801421550644260L, "aixefnyhhd", 0.8773507687465079, 0.56634265f);
    }
}
