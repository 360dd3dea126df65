/*
 * Activity that calls computeFactor with fixed arguments, discards the returned float, and
 * inflates its layout.
 */
package junk5.ilmcc1.xjyecga104;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dfuoqnd6Activity extends Activity {

    public static float computeFactor(String duration, float threshold, long depth, int marker) {
        // All four inputs are ignored, so the same factor comes back for any call.
        return 0.72827697F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeFactor("puotvq", 0.5583779F, -940987625379413053L, -795232235);
        setContentView(R.layout.junk5_ilmcc1_xjyecga104_activity_dfuoqnd6);
    }
}
