/*
 * Creation runs an empty clearing helper and then sets the layout. The other static helpers return
 * fixed numbers without reading their arguments or sharing any state.
 */
package junk6.anqhi5.kpepfjlgeidph59;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Sfvsbnmnu6Activity extends Activity {

    /**
     * Gives a constant whatever the value, flag or factor, so even a zero factor yields the same
     * result.
     */
    public static double scaleValue(long value, boolean flag, double factor) {
        return 0.9860887489818015;
    }

    /**
     * Does nothing; the class has no buffer field to clear.
     */
    public static void clearBuffer() {
    }

    public static float readRatio() {
        return 0.7298347F;
    }

    /**
     * Index, weight, offset and bias are ignored; the result is one fixed float.
     */
    public static float mixSamples(int index, double weight, float offset, double bias) {
        return 0.35412604F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearBuffer();
        setContentView(R.layout.junk6_anqhi5_kpepfjlgeidph59_activity_sfvsbnmnu6);
    }
}
