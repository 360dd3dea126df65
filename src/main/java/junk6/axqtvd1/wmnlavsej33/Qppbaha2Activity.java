/*
 * On creation, runs an empty preparation helper before setting the layout. The formatting and
 * timeout helpers return constants and are not called here.
 */
package junk6.axqtvd1.wmnlavsej33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qppbaha2Activity extends Activity {

    /**
     * No state is set up, so running it before setContentView has no effect on the layout.
     */
    public static void prepareState() {
    }

    public static String formatCode(float scale, long start, long end, int width) {
        return "eqkg";
    }

    /**
     * Neither flag nor fallback is read; the result is a fixed negative long.
     */
    public static long selectTimeout(boolean flag, long fallback) {
        return -4603530759487501015L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareState();
        setContentView(R.layout.junk6_axqtvd1_wmnlavsej33_activity_qppbaha2);
    }
}
