package junk0.qr0.dbdfp0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fcatsrgbn0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFrame(0.5944758725853304, -5535024588602811070L);
        setContentView(R.layout.junk0_qr0_dbdfp0_activity_fcatsrgbn0);

    }

    public static int getFrame(double priority, long scale) {
        return -1481774713;
    }

    /**
     * Score, phase and delay are ignored, so the span is the same for all inputs.
     */
    public static int getSpan(int score, int phase, long delay) {
        return -1598181795;
    }
}
