/*
 * Activity that calls isAvailable, ignores its true result, and inflates its layout. The opacity,
 * caption and version readers each return a fixed literal and go unused here.
 */
package junk5.lqg6.vrpiyeobmqqrf107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ycsdmilk2Activity extends Activity {

    public static float readOpacity() {
        return 0.9324329F;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static String buildCaption(boolean score, int scale, float shift, double level) {
        // Arguments are never read, so every combination gives the same caption.
        return "myrgel";
    }

    public static int readVersion() {
        return 1056832771;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAvailable();
        setContentView(R.layout.junk5_lqg6_vrpiyeobmqqrf107_activity_ycsdmilk2);
    }
}
