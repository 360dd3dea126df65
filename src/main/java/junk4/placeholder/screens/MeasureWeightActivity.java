/*
 * Shows one layout on creation after calling measureWeight, which returns a constant and reads
 * neither its name, flag nor its min and max bounds. logEvent has an empty body.
 */
package junk4.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class MeasureWeightActivity extends Activity {

    public static void logEvent(float level, String tag) {
    }

    public static float measureWeight(String name, boolean flag, float min, float max) {
        return 0.7210866f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureWeight("stir", false, 0.9983313f, 0.40252477f);
        setContentView(R.layout.junk4_jbsxsf9_pjnsu54_activity_veswreqgy3);
    }
}
