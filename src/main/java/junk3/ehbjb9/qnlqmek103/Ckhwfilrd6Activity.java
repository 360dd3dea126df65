/*
 * On creation, calls buildSuffix, which returns the same string for any model and count, discards
 * the result, and inflates the activity's layout.
 */
package junk3.ehbjb9.qnlqmek103;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ckhwfilrd6Activity extends Activity {
    public static String buildSuffix(String model, float count) {
        return "kcfdkswngf";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildSuffix("tlphp", 0.01512152f);
setContentView(R.layout.junk3_ehbjb9_qnlqmek103_activity_ckhwfilrd6);
    }
}
