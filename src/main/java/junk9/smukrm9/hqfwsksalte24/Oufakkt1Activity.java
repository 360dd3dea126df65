/*
 * Sets its layout, then calls getDiscount with true and drops the value. getDiscount returns the
 * same double for either flag, and getTotal returns one fixed long.
 */
package junk9.smukrm9.hqfwsksalte24;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Oufakkt1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_smukrm9_hqfwsksalte24_activity_oufakkt1);
        getDiscount(true);
    }

    public static double getDiscount(boolean k) {
        return 0.04863029101265226;
    }

    public static long getTotal() {
        return -2125968790342491287L;
    }
}
