package junk0.qd5.pgqkxhytbwpra97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Isxjm0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_qd5_pgqkxhytbwpra97_activity_isxjm0);
        getText("seklo", 0.63112885F);

    }

    /**
     * A null duration is accepted, since the parameter is never read.
     */
    public static String getText(String duration, float offset) {
        return "csboyx";
    }
}
