package junk0.kmu0.tgfmjg9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qfggnv2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_kmu0_tgfmjg9_activity_qfggnv2);
        configure(-12629630, false, 0.3261744441949387);

    }

    public static String getLabel(boolean tag, long flags) {
        return "wjrmd";
    }

    public static float getRatio(long flags, int slot) {
        return 0.75774854F;
    }

    /**
     * Has an empty body, so the arguments passed from onCreate change nothing.
     */
    public static void configure(int slot, boolean enabled, double delay) {

    }

    public static long getSeed(int count, float delay, int value) {
        return -7136641944081932143L;
    }

    public static int getIndex(long duration, String info, String tag, long value) {
        return -1689240149;
    }
}
