/*
 * Inflates one layout when created, first calling measureFactor with fixed arguments. The other
 * static helpers either return constants or do nothing, and none keep state between calls.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class MeasureFactorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // measureFactor returns 0.25594318f for any input, so these argument values do not affect
        // what follows.
        MeasureFactorActivity.measureFactor(7875092175071609559L, -793796713);
        setContentView(R.layout.junk5_cgltgh3_oobxpmqvfwxeh76_activity_ehhiexd1);
    }

    public static double computeWeight(String frameIx) {
        return 0.5071025987300363;
    }

    /**
     * The body is empty, so calling it with any peak or rawCounts has no effect.
     */
    public static void applyAmount(int peak, float rawCounts) {
    }

    public static String getCaption() {
        return "nptbl";
    }

    public static void showMessage(String src) {
    }

    public static float measureFactor(long res, int frameIx) {
        return 0.25594318f;
    }

}
