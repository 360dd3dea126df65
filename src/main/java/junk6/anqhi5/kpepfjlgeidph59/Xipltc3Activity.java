/*
 * On creation, passes fixed arguments to an empty event helper and then sets the layout. The
 * lookup and label helpers return constants and are not called here.
 */
package junk6.anqhi5.kpepfjlgeidph59;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xipltc3Activity extends Activity {

    /**
     * Returns the same negative int for any key, bound, prefix or start position.
     */
    public static int findIndex(String key, float min, String prefix, int start) {
        return -249040951;
    }

    /**
     * Seed, flag and prefix are ignored; every call yields the same short literal string.
     */
    public static String buildLabel(long seed, boolean flag, String prefix) {
        return "bwtc";
    }

    /**
     * Empty body, so the amount, label, flag and tag have no effect.
     */
    public static void dispatchEvent(double amount, String label, boolean flag, String tag) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchEvent(0.7386887980461678, "rfvlotobx", false, "aur");
        setContentView(R.layout.junk6_anqhi5_kpepfjlgeidph59_activity_xipltc3);
    }
}
