/*
 * Activity that calls labelFor once with false, drops the label, and inflates its layout;
 * computeDelta is not used here.
 */
package junk5.ilmcc1.xjyecga104;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fdrppkfl3Activity extends Activity {

    public static String labelFor(boolean measure) {
        // Returns the same string for both true and false.
        return "nedw";
    }

    public static long computeDelta(long number, float distance, double measure) {
        return -5133874755035306370L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelFor(false);
        setContentView(R.layout.junk5_ilmcc1_xjyecga104_activity_fdrppkfl3);
    }
}
