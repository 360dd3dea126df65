/*
 * Only loads its layout on creation. Each of its three static helpers returns a constant or, in
 * the case of prepareData, does nothing.
 */
package junk4.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class PlainLayoutActivity extends Activity {

    public static float weighSpan(int start, int end, String unit) {
        return 0.7591679f;
    }

    public static int pickBucket(double ratio, String label, long stamp) {
        return -1989749215;
    }

    public static void prepareData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No helper runs before the layout is set; the only earlier step is the superclass call.
        setContentView(R.layout.junk4_jupan6_dumlcpwyv23_activity_vunkvm1);
    }
}
