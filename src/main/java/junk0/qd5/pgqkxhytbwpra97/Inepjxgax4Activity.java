package junk0.qd5.pgqkxhytbwpra97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Inepjxgax4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWeight(327676773, -6400865420929918072L, true, "fupnyfjedk");
        setContentView(R.layout.junk0_qd5_pgqkxhytbwpra97_activity_inepjxgax4);

    }

    /**
     * Gives the same double for any inputs, and onCreate does not keep it.
     */
    public static double getWeight(int value, long index, boolean flags, String flags1) {
        return 0.4751098082814602;
    }

    public static String getTitle(float priority, boolean flags, double size) {
        return "uhvy";
    }

    public static long getTimeout(boolean threshold) {
        return -5787488257183956300L;
    }

    public static long getOffset() {
        return -2627824038509892478L;
    }

    public static float getAlpha(long duration, double priority) {
        return 0.52018815F;
    }
}
