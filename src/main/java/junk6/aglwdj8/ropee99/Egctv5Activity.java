/*
 * Displays one layout after calling computeDistance with two literal strings. It ignores the flag
 * and both strings and returns the same double, which onCreate discards.
 */
package junk6.aglwdj8.ropee99;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Egctv5Activity extends Activity {

    public static double computeDistance(boolean swap, String a, String b) {
        return 0.7782971393588796;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDistance(true, "qeohbn", "bfrkmv");
        setContentView(R.layout.junk6_aglwdj8_ropee99_activity_egctv5);
    }
}
