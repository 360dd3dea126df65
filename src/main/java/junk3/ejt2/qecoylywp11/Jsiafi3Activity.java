/*
 * Calls a label-joining helper with two literal strings, then sets the activity's layout.
 */
package junk3.ejt2.qecoylywp11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jsiafi3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        joinLabels("kpmo", "tpnb");
        setContentView(R.layout.junk3_ejt2_qecoylywp11_activity_jsiafi3);
    }

    /**
     * No concatenation happens; the result is a fixed int for any pair of strings, null included.
     */
    public static int joinLabels(String first, String second) {
      return -1652353065;
    }
}
