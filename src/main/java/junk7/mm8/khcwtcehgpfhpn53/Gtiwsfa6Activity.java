/*
 * Shows one screen after calling resolveFlag. Both static checks return constants whatever they
 * are passed: resolveFlag gives true and checkToken gives false.
 */
package junk7.mm8.khcwtcehgpfhpn53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gtiwsfa6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is dropped. Since it is always true, nothing here could branch on it anyway.
        resolveFlag(true, false);
        setContentView(R.layout.junk7_mm8_khcwtcehgpfhpn53_activity_gtiwsfa6);
    }

    public static boolean checkToken(long currency, long items, String id, long itemCount) {
        return false;
    }

    public static boolean resolveFlag(boolean valueCode, boolean labelCode) {
        return true;
    }
}
