/*
 * Reads a ratio on creation, discards it, and then sets this activity's layout.
 */
package junk6.axqtvd1.wmnlavsej33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qkpjkwgj3Activity extends Activity {

    /**
     * Takes no input and returns one fixed double on every call.
     */
    public static double measureRatio() {
        return 0.8518083647149302;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureRatio();
        setContentView(R.layout.junk6_axqtvd1_wmnlavsej33_activity_qkpjkwgj3);
    }
}
