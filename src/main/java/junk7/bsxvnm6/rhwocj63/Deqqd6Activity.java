/*
 * Inflates one fixed layout in onCreate after calling isDisabled, whose false result is neither
 * stored nor tested. The other static methods share no state: measureValue and isReady give fixed
 * values, and logEvent returns at once without reading level or total.
 */
package junk7.bsxvnm6.rhwocj63;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Deqqd6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDisabled();
        setContentView(R.layout.junk7_bsxvnm6_rhwocj63_activity_deqqd6);
    }

    public static float measureValue(String user, long amount, boolean visible, String description) {
        return 0.22053266F;
    }

    public static void logEvent(String level, double total) {
        return;
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean isDisabled() {
        return false;
    }

}
