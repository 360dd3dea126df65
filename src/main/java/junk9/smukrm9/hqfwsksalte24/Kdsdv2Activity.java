/*
 * Sets its layout on creation, then calls computeStamp with literal values and drops the result.
 * getScore, isAllowed and computeStamp each return a constant and ignore their parameters, and
 * isAllowed always reports false whatever index, output or r it gets.
 */
package junk9.smukrm9.hqfwsksalte24;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kdsdv2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_smukrm9_hqfwsksalte24_activity_kdsdv2);
        computeStamp(-1350649060, 0.5446367151157652);
    }

    public static float getScore(boolean r, double b, int d) {
        return 0.39280576F;
    }

    public static boolean isAllowed(int index, String output, boolean r) {
        return false;
    }

    public static long computeStamp(int level, double one) {
        return 45398772530683496L;
    }
}
