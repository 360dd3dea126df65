/*
 * Activity that passes a fixed float to the empty applyLevel before inflating its layout;
 * readRatio is not called.
 */
package junk5.ilmcc1.xjyecga104;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ggilyow5Activity extends Activity {

    public static void applyLevel(float window) {
    }

    public static float readRatio() {
        // No state backs this value; it is a literal.
        return 0.635526F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLevel(0.9410767F);
        setContentView(R.layout.junk5_ilmcc1_xjyecga104_activity_ggilyow5);
    }
}
