/*
 * Displays one layout after calling timestampOf, whose fixed long result is discarded. sumGrades
 * also ignores its inputs.
 */
package junk5.wun5.tgfbqysyyvne10;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yctqwmgit6Activity extends Activity {

    public static int sumGrades(int id, float a, float b) {
        return 1849640786;
    }

    public static long timestampOf(float path) {
        return 3251153931904644952L;
    }

    public static String nameFor(long timeout) {
        // -1105073145 - -134247704 is -970825441, not 0, so 'k' is picked. The comparison with 'k'
        // then holds, and the middle piece is always "r".
        return "mqwo" + ((-1105073145 - -134247704 == 0 ? 'z' : 'k') == 'k' ? "r" : "c") + "u";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timestampOf(0.05075091f);
        setContentView(R.layout.junk5_wun5_tgfbqysyyvne10_activity_yctqwmgit6);
    }
}
