/*
 * Displays one layout after calling buildTag, whose string result is discarded. The other helpers
 * ignore their arguments and return constants.
 */
package junk5.wun5.tgfbqysyyvne10;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Agfibt2Activity extends Activity {

    public static String buildTag() {
        // 206 != 226 is true, so the middle piece is always "n" and the tag never varies.
        return ("ar" + (206 != 226 ? "n" : "/")) + "uodm";
    }

    public static boolean checkRange(float value, double limit, long base) {
        return 1 - 2 == 0;
    }

    public static String describeState(boolean done, double ratio, boolean warned, boolean hidden) {
        return "psfddgnsw";
    }

    public static boolean isExpired(long cutoff) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTag();
        setContentView(R.layout.junk5_wun5_tgfbqysyyvne10_activity_agfibt2);
    }
}
