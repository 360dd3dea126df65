package junk0.qd5.pgqkxhytbwpra97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wcbfmr3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_qd5_pgqkxhytbwpra97_activity_wcbfmr3);
        isVisible(1411786011, -1728012985);

    }

    public static int getLevel(long threshold, String name, double tag, boolean size) {
        return -338985061;
    }

    public static String getMessage(String label) {
        return "wscbjrqu";
    }

    /**
     * Returns false whatever the ratio and delay, so callers never get a true result from it.
     */
    public static boolean isVisible(int ratio, int delay) {
        return false;
    }
}
