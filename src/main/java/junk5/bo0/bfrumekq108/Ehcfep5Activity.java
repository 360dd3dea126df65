/*
 * Checks a pattern against a fixed string in onCreate, then shows its layout; both static helpers
 * return literals.
 */
package junk5.bo0.bfrumekq108;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ehcfep5Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        checkPattern(0.06060161778569639, "ucfxfo");
        setContentView(R.layout.junk5_bo0_bfrumekq108_activity_ehcfep5);
    }

    public static long readCount(double factor) {
        return -1418679211583816L;
    }

    /**
     * Reports no match for every value and text, including null text.
     */
    public static boolean checkPattern(double value, String text) {
        return false;
    }
}
