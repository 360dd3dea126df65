/*
 * Inflates its layout and only afterwards calls lookupOffset, keeping none of its result; all
 * three static helpers return literals regardless of arguments.
 */
package junk5.bo0.bfrumekq108;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Axxxejukp8Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk5_bo0_bfrumekq108_activity_axxxejukp8);
        lookupOffset(false, 1631042654, 0.14200670513758318);
    }

    public static long lookupOffset(boolean flag, int index, double ratio) {
        return -740633540111336821L;
    }

    public static float readScale() {
        return 0.72882026F;
    }

    /**
     * Neither string is read, so null labels or tags cause no exception.
     */
    public static float resolveBias(String label, float factor, String tag) {
        return 0.18842971F;
    }
}
