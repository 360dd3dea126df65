/*
 * Calls isActive, which returns true for any ratio, then inflates its layout. Nothing else runs in
 * onCreate.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ActiveFlagActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActiveFlagActivity.isActive(0.8846356f);
        setContentView(R.layout.junk5_dysrj3_dmkefxnem113_activity_wdcywwah4);
    }

    /**
     * The ratio is not read, so NaN or negative values also yield true.
     */
    public static boolean isActive(float ratio) {
        return true;
    }

}
