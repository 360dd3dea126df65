/*
 * Validates three floats and a flag in onCreate before showing the layout; isValid and the three
 * other helpers return fixed values.
 */
package junk5.bo0.bfrumekq108;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qwdsea0Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        isValid(0.37291187F, 0.73581237F, 0.38162392F, false);
        setContentView(R.layout.junk5_bo0_bfrumekq108_activity_qwdsea0);
    }

    public static float readFloor() {
        return 0.28105885F;
    }

    public static int pickVariant(String label, int offset) {
        return 474283036;
    }

    /**
     * Returns false even when value lies between min and max, as with 0.38162392F between
     * 0.37291187F and 0.73581237F from onCreate.
     */
    public static boolean isValid(float min, float max, float value, boolean flag) {
        return false;
    }

    public static long readSeed() {
        return 1357618835460837210L;
    }
}
