/*
 * Inflates a fixed layout, then calls refreshLayout, whose body is empty, so nothing changes after
 * inflation. The other helpers return constants.
 */
package junk3.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RefreshActivity extends Activity {
    /**
     * Returns true for any stamp and any number of days, including zero.
     */
    public static boolean isExpired(long stamp, int days) {
        return true;
    }

    public static String getPrefix() {
        String result = "ipqr";
        return result;
    }

    public static void refreshLayout() {

    }

    /**
     * Returns the same negative int for both flag values.
     */
    public static int pickIcon(boolean flag) {
        return -1857854666;
    }

    public static double getDensity() {
        return 0.6696016663660139;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ft3_brpbscvi111_activity_xcsikuo1);
        refreshLayout();
    }
}
