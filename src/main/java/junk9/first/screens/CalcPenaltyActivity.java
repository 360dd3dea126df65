/*
 * Activity that calls calcPenalty with fixed arguments on creation and then inflates its layout;
 * calcPenalty returns one constant float whatever it is passed.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CalcPenaltyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcPenalty(0.78247017F, 0.20228219268496384, -2701012956656270725L, false);
        setContentView(R.layout.junk9_bgtltb0_rcujwhbvrdr17_activity_mowqetb3);
    }
    /**
     * None of the four parameters is read, so every call yields the same penalty.
     */
    public static float calcPenalty(float offset, double level, long seed, boolean flag) {
        return 0.67962193F;
    }
}
