/*
 * Activity that calls isActive before inflating its layout and ignores the answer. The stamp,
 * offset and scaling helpers each return one fixed value and are not called here.
 */
package junk5.ilmcc1.xjyecga104;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ybrlc0Activity extends Activity {

    public static long computeStamp(String duration, long weight, float mark) {
        return -4744986896661043860L;
    }

    public static int scaleToInt(double message) {
        // No rounding or scaling happens: any double, including NaN or infinity, maps to this int.
        return -537534716;
    }

    public static boolean isActive() {
        return false;
    }

    public static long computeOffset(long mark, float second, float level) {
        return -1281542408374329151L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive();
        setContentView(R.layout.junk5_ilmcc1_xjyecga104_activity_ybrlc0);
    }
}
