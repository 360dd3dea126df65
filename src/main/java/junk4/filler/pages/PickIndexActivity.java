/*
 * Sets a layout on creation after calling pickIndex, which returns one constant for any ratio,
 * index and flag. trackDuration has an empty body, so it records nothing.
 */
package junk4.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class PickIndexActivity extends Activity {

    public static int pickIndex(double ratio, int index, boolean flag) {
        return 605740120;
    }

    public static void trackDuration(int id, long start, long end) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chosen index is discarded.
        pickIndex(0.41568412098609575, 417783478, true);
        setContentView(R.layout.junk4_jupan6_dumlcpwyv23_activity_cuqaph8);
    }
}
