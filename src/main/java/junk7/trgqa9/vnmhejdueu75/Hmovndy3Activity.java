/*
 * Activity that calls buildSummary with literal arguments before inflating its layout; its helpers
 * return constants and keep no state.
 */
package junk7.trgqa9.vnmhejdueu75;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hmovndy3Activity extends Activity {
    /**
     * Returns the same short string for any id, stamp, title or flag.
     */
    public static String buildSummary(int id, long stamp, String title, boolean flag) {
        return "njw";
    }
    /**
     * Returns a fixed int without reading id or metric.
     */
    public static int countItems(int id, double metric) {
        return 1172828911;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildSummary(725792768, -8586672677135812610L, "dabikljs", false);
        setContentView(R.layout.junk7_trgqa9_vnmhejdueu75_activity_hmovndy3);
    }
}
