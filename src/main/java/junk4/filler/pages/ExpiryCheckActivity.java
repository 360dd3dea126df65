/*
 * Displays a layout after calling isExpired, which reports true for any stamp. estimateDelay and
 * scoreMatch return constants no matter what they receive.
 */
package junk4.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ExpiryCheckActivity extends Activity {

    public static boolean isExpired(long stamp) {
        return true;
    }

    public static long estimateDelay(float factor) {
        return 1667725543079261921L;
    }

    public static double scoreMatch(String key, boolean flag, int index, long stamp) {
        return 0.7558427119610878;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is dropped, so the expiry answer has no influence on the screen.
        isExpired(3340056625660190447L);
        setContentView(R.layout.junk4_jupan6_dumlcpwyv23_activity_ennpjn2);
    }
}
