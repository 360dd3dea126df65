/*
 * Shows a fixed layout after calling buildTag, which returns a literal string that onCreate
 * discards.
 */
package junk1.dt1.xyiuu46;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wlbwrw1Activity extends Activity {
    public static String buildTag() {
        return "bpgxqje";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTag();
        setContentView(R.layout.junk1_dt1_xyiuu46_activity_wlbwrw1);
    }
}
