/*
 * Displays one fixed layout. buildSummary returns a literal string without using its arguments and
 * is not called by onCreate.
 */
package junk1.hs5.psqsxrknsgkxsh20;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vjiysb5Activity extends Activity {
    public static String buildSummary(float value, String text, boolean flag) {
        return "fxno";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_hs5_psqsxrknsgkxsh20_activity_vjiysb5);
    }
}
