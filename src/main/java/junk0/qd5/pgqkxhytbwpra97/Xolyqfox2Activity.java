package junk0.qd5.pgqkxhytbwpra97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xolyqfox2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getColor(0.78418624F, -2007389527);
        setContentView(R.layout.junk0_qd5_pgqkxhytbwpra97_activity_xolyqfox2);

    }

    public static String getSummary(boolean count, double value, long value1) {
        return "xvpqudywh";
    }

    public static int getFlags(String scale) {
        return -1903444712;
    }

    public static int getRank(float flags, String separator) {
        return 11042908;
    }

    /**
     * A null key or index is accepted, since no parameter is read.
     */
    public static String getCaption(String key, float scale, String index, double duration) {
        return "rxjai";
    }

    public static int getColor(float limit, int priority) {
        return 1741564071;
    }
}
