/*
 * An Activity that only inflates its layout on creation; its static helpers return constants
 * regardless of input.
 */
package junk3.wpijm5.fiwmmodwx85;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ttfgkkdm5Activity extends Activity {

    /**
     * False whether ready is true or false.
     */
    public static boolean isArmed(boolean ready) {
        return false;
    }

    /**
     * The ratio does not depend on the stamp or the note.
     */
    public static double readRatio(long stamp, String note) {
        return 0.07363395387388527;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_wpijm5_fiwmmodwx85_activity_ttfgkkdm5);
    }
}
