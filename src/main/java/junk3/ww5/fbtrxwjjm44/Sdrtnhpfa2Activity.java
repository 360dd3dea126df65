/*
 * Displays a fixed layout as an Android screen. onCreate calls updateOffsets once, and both static
 * helpers have empty bodies, so they change nothing.
 */
package junk3.ww5.fbtrxwjjm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Sdrtnhpfa2Activity extends Activity {
    public static void updateOffsets(int distanceSz, float mWid) {
    }

    public static void resetPanel(boolean levelDebug, float cntX) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateOffsets(649628146, 0.19376642F);
        setContentView(R.layout.junk3_ww5_fbtrxwjjm44_activity_sdrtnhpfa2);
    }

}
