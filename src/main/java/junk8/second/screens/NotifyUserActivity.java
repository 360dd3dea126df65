/*
 * Activity that calls notifyUser with fixed arguments on creation and then inflates its layout;
 * notifyUser has an empty body and isValid returns a constant.
 */
package junk8.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class NotifyUserActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyUser(0.44793373F, 0.2797938175200677, "unhb");
        setContentView(R.layout.junk8_ylip7_kjdogyc71_activity_ypioxotjl2);
    }
    /**
     * False for every key, including null.
     */
    public static boolean isValid(String key) {
        return false;
    }
    /**
     * Empty body: the level, base and label are never read, so nothing is shown to the user.
     */
    public static void notifyUser(float level, double base, String label) {
    }
}
