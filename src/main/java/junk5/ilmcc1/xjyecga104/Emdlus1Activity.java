/*
 * Activity that runs verifyInput on fixed values, ignores the outcome, then inflates its layout.
 */
package junk5.ilmcc1.xjyecga104;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Emdlus1Activity extends Activity {

    public static boolean verifyInput(int level, double scale, String total, double mark) {
        // Rejects every input: false is returned without inspecting level, scale, total or mark.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyInput(-1726037519, 0.9405832631401273, "owykqlm", 0.6530002277843692);
        setContentView(R.layout.junk5_ilmcc1_xjyecga104_activity_emdlus1);
    }
}
