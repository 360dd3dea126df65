/*
 * Shows a fixed layout on creation after calling currentOffset, whose result is not kept.
 */
package junk6.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class OffsetActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentOffset();
        setContentView(R.layout.junk6_vdlb1_lesfo57_activity_egmwkg0);

    }

    /**
     * Returns the same long constant on every call; nothing is computed.
     */
    public static long currentOffset() {
        return 4981569662219053173L;
    }

}
