/*
 * Activity that inflates its layout and then calls checkEnabled, whose result is ignored.
 */
package junk5.ilmcc1.xjyecga104;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Aekpy7Activity extends Activity {

    public static boolean checkEnabled(boolean weight) {
        // Returns true even for the false passed by onCreate.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_ilmcc1_xjyecga104_activity_aekpy7);
        checkEnabled(false);
    }
}
