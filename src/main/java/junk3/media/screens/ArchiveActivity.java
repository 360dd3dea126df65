/*
 * Inflates a fixed layout on creation after calling isArchived. isArchived always returns false,
 * isCompressed always true, getRetentionDays a fixed double, and logArchive does nothing.
 */
package junk3.media.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ArchiveActivity extends Activity {
    public static boolean isArchived(int id) {
        return false;
    }

    public static void logArchive(int id, double value) {

    }

    public static boolean isCompressed() {
        return true;
    }

    public static double getRetentionDays(String name) {
        return 0.15960847442136872;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is ignored, and false comes back for every id.
        isArchived(-1779879306);
        setContentView(R.layout.junk3_ii9_pxduxlonhub64_activity_yoijkeykd7);
    }
}
