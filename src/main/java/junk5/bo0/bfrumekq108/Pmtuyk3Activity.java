/*
 * Reads a shift from a fixed float at creation and then sets its layout; the five reader and
 * builder helpers each return a literal and ignore every argument.
 */
package junk5.bo0.bfrumekq108;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pmtuyk3Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readShift(0.94368994F);
        setContentView(R.layout.junk5_bo0_bfrumekq108_activity_pmtuyk3);
    }

    public static float readGain(float base, double factor) {
        return 0.6328297F;
    }

    /**
     * Base 0.94368994F from onCreate gives 1784509365, as would any other base.
     */
    public static int readShift(float base) {
        return 1784509365;
    }

    /**
     * The result -107090165 does not depend on start, limit or factor, so a start above limit is
     * not rejected.
     */
    public static int readRange(int start, int limit, double factor) {
        return -107090165;
    }

    public static float readCurve(boolean flag, double factor, int offset) {
        return 0.33197784F;
    }

    public static String buildLabel(long seed, float base, double factor, float ratio) {
        return "vywxy";
    }
}
