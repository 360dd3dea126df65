/*
 * Activity that inflates its layout first and then calls isValid, whose result is discarded.
 */
package junk5.ilmcc1.xjyecga104;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Oagbw2Activity extends Activity {

    public static boolean isValid(float second) {
        return true;
    }

    public static String formatKey(String marker, boolean shift) {
        // Both parameters are ignored, so a null marker gives the same string.
        return "breyhnstc";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_ilmcc1_xjyecga104_activity_oagbw2);
        isValid(0.7788684F);
    }
}
