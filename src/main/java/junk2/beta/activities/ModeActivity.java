/*
 * Screen that only inflates its layout on creation. handleFlag and logEvent do nothing with their
 * arguments, and modeLabel returns the same label for every mode.
 */
package junk2.beta.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ModeActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_tdfks5_phpuppproslmir96_activity_pwdjc6);
    }

    public static void handleFlag(boolean value1) {

    }

    /**
     * Null strings are accepted with no effect because the body is empty.
     */
    public static void logEvent(String value1, float value2, String value3) {

    }

    public static String modeLabel(int value1) {
        return "ocr";
    }
}
