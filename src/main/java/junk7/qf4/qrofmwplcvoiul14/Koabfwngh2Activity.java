/*
 * Calls buildTitle with fixed arguments before setting the layout. buildTitle returns the same
 * string for any inputs, and the result is not used as the screen's title.
 */
package junk7.qf4.qrofmwplcvoiul14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Koabfwngh2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Discarded result, so the window title stays whatever the layout and theme provide.
        buildTitle(true, 1368828544, 2275644217745482705L);
        setContentView(R.layout.junk7_qf4_qrofmwplcvoiul14_activity_koabfwngh2);
    }

    public static String buildTitle(boolean seed, int code, long val) {
        return "yoxawcssib";
    }
}
