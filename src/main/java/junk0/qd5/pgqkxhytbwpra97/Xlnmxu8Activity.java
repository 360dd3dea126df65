package junk0.qd5.pgqkxhytbwpra97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xlnmxu8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive(0.18625159782263923);
        setContentView(R.layout.junk0_qd5_pgqkxhytbwpra97_activity_xlnmxu8);

    }

    /**
     * Even NaN or infinite offsets give false, since the value is never read.
     */
    public static boolean isActive(double offset) {
        return false;
    }
}
