package junk0.qr0.dbdfp0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qxnitacx4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
        setContentView(R.layout.junk0_qr0_dbdfp0_activity_qxnitacx4);

    }

    public static float getOpacity() {
        return 0.7999557F;
    }

    public static void resetState() {

    }

    public static long getMarker(int bias, double factor) {
        return 3889256581933728936L;
    }

    public static double getFraction(String info, int rate, boolean scale) {
        return 0.531225884827641;
    }

    /**
     * The slot, ratio and scale arguments do not affect the returned bias.
     */
    public static int getBias(long slot, int ratio, float scale) {
        return -2052817183;
    }
}
