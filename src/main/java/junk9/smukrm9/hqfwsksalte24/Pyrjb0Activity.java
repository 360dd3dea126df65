/*
 * Calls getBalance before setting the layout and keeps no result. notifyChange has an empty body,
 * and each remaining helper returns a literal constant without reading its parameters, so null
 * strings passed to getStatus or getMessage raise no error.
 */
package junk9.smukrm9.hqfwsksalte24;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pyrjb0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBalance();
        setContentView(R.layout.junk9_smukrm9_hqfwsksalte24_activity_pyrjb0);
    }

    public static void notifyChange(boolean index, double height, long width, boolean is) {
    }

    public static int getStatus(boolean b, String state, String dx) {
        return 2031984206;
    }

    public static float getBalance() {
        return 0.8469952F;
    }

    public static float getTax(double angle, float cy) {
        return 0.943855F;
    }

    public static String getMessage(long hash, String old, float l, boolean r) {
        return "qwscjgpk";
    }
}
