package junk0.kmu0.tgfmjg9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vmrckyl0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling this before setContentView does no harm, because prepare has an empty body and
        // touches no views.
        prepare("pjh", 573340435, 0.4349066074914173, "emgw");
        setContentView(R.layout.junk0_kmu0_tgfmjg9_activity_vmrckyl0);

    }

    public static long getBaseId() {
        return 2306794811209632451L;
    }

    public static long getThreshold(double threshold, double duration) {
        return 1726615355581423628L;
    }

    public static void prepare(String flags, int offset, double offset1, String threshold) {

    }

    public static double getScale(int limit) {
        return 0.9524721777939168;
    }

    public static int getLimit() {
        return 88663991;
    }
}
