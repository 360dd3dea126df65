/*
 * Activity that evaluates checkFlag before showing its own layout; both static helpers return
 * constants.
 */
package junk2.wsd4.npywe90;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gceihvwm3Activity extends Activity {
    /**
     * Answers true for every pair of arguments, so the call in onCreate cannot change what happens
     * before setContentView.
     */
    public static boolean checkFlag(boolean inject, int color) {
        return true;
    }
    public static String getCaption() {
        return "emyuwo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkFlag(false, -1605831606);
setContentView(R.layout.junk2_wsd4_npywe90_activity_gceihvwm3);
    }
}
