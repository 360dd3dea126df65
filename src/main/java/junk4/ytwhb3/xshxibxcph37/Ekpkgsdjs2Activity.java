/*
 * Sets one layout on creation after calling readCode; its four static helpers each return a fixed
 * value and ignore their arguments, so no call order matters.
 */
package junk4.ytwhb3.xshxibxcph37;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ekpkgsdjs2Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readCode(203456615869753308L);
        setContentView(R.layout.junk4_ytwhb3_xshxibxcph37_activity_ekpkgsdjs2);
    }

    public static String formatLabel(long value, boolean flag) {
        return "vahqth";
    }

    public static long computeOffset(long value, boolean flag) {
        return 8631690165807985012L;
    }

    /**
     * The value 203456615869753308L passed from onCreate has no effect; the result is always
     * 934420246.
     */
    public static int readCode(long value) {
        return 934420246;
    }

    public static boolean isEnabled(int flags, int code) {
        return false;
    }
}
