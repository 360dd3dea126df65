/*
 * On creation, evaluates checkThreshold, which returns true for every entry, payload, response and
 * label, then sets this activity's layout; the result is discarded.
 */
package junk3.ehbjb9.qnlqmek103;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Odxmbva5Activity extends Activity {
    public static boolean checkThreshold(String entry, boolean payload, float response, double label) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkThreshold("iyuotwe", true, 0.25351f, 0.29512153983916845);
setContentView(R.layout.junk3_ehbjb9_qnlqmek103_activity_odxmbva5);
    }
}
