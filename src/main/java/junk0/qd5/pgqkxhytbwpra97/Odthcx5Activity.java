package junk0.qd5.pgqkxhytbwpra97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Odthcx5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_qd5_pgqkxhytbwpra97_activity_odthcx5);
        getKey("dmhgaawk", -3683444221752801101L);

    }

    public static int getSize() {
        return -1354498256;
    }

    /**
     * Has an empty body, so the duration is not stored and later calls see no change.
     */
    public static void setDelay(long duration) {

    }

    public static int getKey(String delay, long priority) {
        return 1048959895;
    }

    public static void reset() {

    }

    public static long getStamp(int delay, String tag, String separator, int slot) {
        return -3170771284467062004L;
    }
}
