/*
 * Displays a layout on creation after calling validateInput, which returns true for any
 * combination of flags, key and limit. summarizeSample returns a fixed string whatever values it
 * receives.
 */
package junk4.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ValidateInputActivity extends Activity {

    public static boolean validateInput(boolean required, boolean strict, String key, float limit) {
        return true;
    }

    public static String summarizeSample(float scale, double ratio, boolean flag, float offset) {
        return "bmyx";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validateInput(true, true, "vlqq", 0.25925946f);
        setContentView(R.layout.junk4_jupan6_dumlcpwyv23_activity_amksylvgl4);
    }
}
