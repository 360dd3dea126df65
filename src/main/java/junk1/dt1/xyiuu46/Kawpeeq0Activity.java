/*
 * buildMessage returns a fixed string rather than one built from its inputs. onCreate calls it,
 * ignores the result and sets a fixed layout.
 */
package junk1.dt1.xyiuu46;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kawpeeq0Activity extends Activity {
    public static String buildMessage(boolean first, boolean second, int count) {
        return "puyivfar";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildMessage(true, true, 300050902);
        setContentView(R.layout.junk1_dt1_xyiuu46_activity_kawpeeq0);
    }
}
