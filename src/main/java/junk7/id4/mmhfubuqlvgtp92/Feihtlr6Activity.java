/*
 * onCreate calls blendValues with two fixed doubles, ignores the result and then sets its layout.
 * blendValues does not combine index and count; like readSpeed, it returns one fixed double.
 */
package junk7.id4.mmhfubuqlvgtp92;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Feihtlr6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        blendValues(0.1807059862478796, 0.6726049493276354);
        setContentView(R.layout.junk7_id4_mmhfubuqlvgtp92_activity_feihtlr6);
    }

    public static double blendValues(double index, double count) {
        return 0.7438011530227655;
    }

    public static double readSpeed() {
        return 0.4796296425902984;
    }

}
