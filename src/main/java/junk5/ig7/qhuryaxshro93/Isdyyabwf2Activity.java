/*
 * Activity that inflates one layout in onCreate; its three static helpers are not called here, and
 * each one ignores its arguments.
 */
package junk5.ig7.qhuryaxshro93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Isdyyabwf2Activity extends Activity {

    public static boolean checkMatch(String prefix, String time, int mark) {
        // Returns false for any inputs, including null strings, since no argument is touched.
        return false;
    }

    public static String buildLabel(long number, String time) {
        return "vhknf";
    }

    public static void applyScale(float window) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_ig7_qhuryaxshro93_activity_isdyyabwf2);
    }
}
