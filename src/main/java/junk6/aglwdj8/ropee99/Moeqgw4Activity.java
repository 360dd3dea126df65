/*
 * Displays one layout, then calls scheduleTick, which does nothing with its period. elapsedSince,
 * idleCount and averageLoad return fixed values regardless of arguments and keep no state.
 */
package junk6.aglwdj8.ropee99;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Moeqgw4Activity extends Activity {

    public static long elapsedSince(String source, boolean precise, long start) {
        return 6526657142637198606L;
    }

    public static void scheduleTick(long period) {

    }

    public static int idleCount() {
        return 1295198948;
    }

    public static double averageLoad() {
        return 0.7360584736577445;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_aglwdj8_ropee99_activity_moeqgw4);
        // Calling this after setContentView leaves the view unchanged because the method body is
        // empty.
        scheduleTick(-3224697982044678870L);
    }
}
