/*
 * On creation, passes a fixed name and three true flags to an empty settings helper before setting
 * the layout. The label and flag helpers return constants.
 */
package junk6.axqtvd1.wmnlavsej33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fldsymaak4Activity extends Activity {

    public static String provideLabel() {
        return "ghe";
    }

    /**
     * Answers true for any index, negative ones included.
     */
    public static boolean checkFlag(int index) {
        return true;
    }

    /**
     * Body is empty, so the name and the three flags change nothing in the activity.
     */
    public static void applySettings(String name, boolean enabled, boolean visible, boolean strict) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySettings("bwvueuhrqw", true, true, true);
        setContentView(R.layout.junk6_axqtvd1_wmnlavsej33_activity_fldsymaak4);
    }
}
