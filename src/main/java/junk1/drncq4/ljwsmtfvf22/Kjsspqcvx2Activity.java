/*
 * Shows one fixed layout as an Android screen, then calls prepareView, which has an empty body.
 * The other helpers return literals whatever they receive.
 */
package junk1.drncq4.ljwsmtfvf22;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kjsspqcvx2Activity extends Activity {
    /**
     * Always returns false for any value, range or token, including a null token, since the token
     * is never read.
     */
    public static boolean isValidToken(long value, int start, int end, String token) {
        return false;
    }

    public static String buildLabel(long value, boolean enabled) {
        return "tfgqnxqdsa";
    }

    public static void prepareView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_drncq4_ljwsmtfvf22_activity_kjsspqcvx2);
        prepareView();
    }
}
