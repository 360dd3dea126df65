/*
 * Inflates a single layout when created; its one static logging helper has an empty body, so calls
 * to it change nothing.
 */
package junk4.ytwhb3.xshxibxcph37;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ignvro3Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk4_ytwhb3_xshxibxcph37_activity_ignvro3);
    }

    public static void logPoint(String tag, double x, double y) {
        // no-op
    }
}
