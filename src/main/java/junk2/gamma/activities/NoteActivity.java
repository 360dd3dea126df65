/*
 * Screen that inflates its layout and then calls recordNote. warmUp and recordNote have empty
 * bodies, while gainLevel and tagFor return constants.
 */
package junk2.gamma.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class NoteActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_thcndl6_bafxgmlflcs39_activity_bjvbvmu6);
        recordNote("miiq", false, "mluj");
    }

    public static void warmUp() {

    }

    public static double gainLevel(double value1, String value2, float value3, long value4) {
        return 0.007223235043779641;
    }

    /**
     * Nothing is stored, so repeated or duplicate notes leave no trace.
     */
    public static void recordNote(String value1, boolean value2, String value3) {

    }

    /**
     * Every id maps to the same tag.
     */
    public static String tagFor(long value1) {
        return "vobwws";
    }
}
