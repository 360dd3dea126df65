/*
 * Reads a fixed rate through a static helper during onCreate, discards it, and then inflates the
 * activity's layout.
 */
package junk4.ytwhb3.xshxibxcph37;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ngnom0Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        fetchRate();
        setContentView(R.layout.junk4_ytwhb3_xshxibxcph37_activity_ngnom0);
    }

    /**
     * Takes no input and returns the same double on each call.
     */
    public static double fetchRate() {
        return 0.14018147009095527;
    }
}
