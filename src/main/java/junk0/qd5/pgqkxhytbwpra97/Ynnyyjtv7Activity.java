package junk0.qd5.pgqkxhytbwpra97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ynnyyjtv7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAngle(true, true, "rqnbjyqsv");
        setContentView(R.layout.junk0_qd5_pgqkxhytbwpra97_activity_ynnyyjtv7);

    }

    public static double getAngle(boolean enabled, boolean value, String limit) {
        return 0.7800981681634677;
    }

    public static float getWidth(int priority) {
        return 0.42893964F;
    }

    public static long getBitmask(int bias, long priority, int direction, int count) {
        return 6572530895011943606L;
    }

    public static double getRadius(boolean count, int phase, float size) {
        return 0.09619512525179075;
    }

    /**
     * Reports false for every combination of level, scale, threshold and score.
     */
    public static boolean isValid(double level, float scale, long threshold, double score) {
        return false;
    }
}
