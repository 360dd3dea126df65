package junk0.qd5.pgqkxhytbwpra97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Neigr1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFactor(-1400358320, -1890044200);
        setContentView(R.layout.junk0_qd5_pgqkxhytbwpra97_activity_neigr1);

    }

    public static double getFactor(int scale, int priority) {
        return 0.07072302928945717;
    }

    /**
     * Returns the same string for any scale and base, even null.
     */
    public static String getName(String scale, float base) {
        return "pbwolw";
    }
}
