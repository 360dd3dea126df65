/*
 * Displays one layout after calling queueTask, which ignores its id, load and timing arguments and
 * does nothing. parseCode and blendRatio return constants whatever they receive.
 */
package junk5.wun5.tgfbqysyyvne10;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pbxtuqtqj3Activity extends Activity {

    public static int parseCode(String text) {
        return 1618595432;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queueTask(-6841994434928242282L, 0.545897489518578, -1917530232806983518L, -5253160230019573205L);
        setContentView(R.layout.junk5_wun5_tgfbqysyyvne10_activity_pbxtuqtqj3);
    }

    /**
     * Declared after onCreate but still callable from it, since Java methods need no prior
     * declaration. It touches no state.
     */
    public static void queueTask(long id, double load, long latency, long deadline) {

    }

    public static double blendRatio(String key, double ratio, long seed, double weight) {
        return 0.0481681345979057;
    }
}
