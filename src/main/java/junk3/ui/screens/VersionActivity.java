/*
 * Calls getVersionLabel before inflating a fixed layout and discards the label. Every helper
 * returns a literal, so their values do not change between calls.
 */
package junk3.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class VersionActivity extends Activity {
    public static String getVersionLabel() {
        String result = "qhecdry";
        return result;
    }

    public static int getBuildNumber() {
        return 383078212;
    }

    /**
     * Returns one negative long for both flag values.
     */
    public static long getExpiryStamp(boolean flag) {
        return -4623602166258730433L;
    }

    /**
     * Returns the same literal whether dark is true or false.
     */
    public static String getThemeName(boolean dark) {
        String result = "rqsqj";
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVersionLabel();
        setContentView(R.layout.junk3_ft3_brpbscvi111_activity_qewrh5);
    }
}
