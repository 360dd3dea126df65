/*
 * Shows a fixed layout on creation without calling isReady.
 */
package junk6.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ReadyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk6_vdlb1_lesfo57_activity_ejped7);

    }

    /**
     * Reports false for every progress value, NaN included, since the argument is never read.
     */
    public static boolean isReady(float progress) {
        return false;
    }

}
