package junk0.qd5.pgqkxhytbwpra97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vjfesyc6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSlot("waegyd");
        setContentView(R.layout.junk0_qd5_pgqkxhytbwpra97_activity_vjfesyc6);

    }

    public static float getScore() {
        return 0.16577053F;
    }

    /**
     * The name is never consulted, so every name maps to the same slot value.
     */
    public static int getSlot(String name) {
        return -1391969067;
    }
}
