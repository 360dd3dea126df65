/*
 * Sets its layout first and then calls buildKey. Every static helper returns a constant or does
 * nothing: buildKey, countItems, measureRatio and validateInput ignore their arguments, and
 * resetState is empty.
 */
package junk7.mm8.khcwtcehgpfhpn53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mpxmeq7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_mm8_khcwtcehgpfhpn53_activity_mpxmeq7);
        // Runs after setContentView. Since buildKey only returns a fixed string that is dropped
        // here, reversing the two calls would not change what is shown.
        buildKey(4535332381684676864L, "rpguvqeugp", 5505033165552248878L);
    }

    public static String buildKey(long currency, String code, long type) {
        return "kyj";
    }

    public static int countItems() {
        return -1904569102;
    }

    public static void resetState() {
    }

    public static double measureRatio() {
        return 0.6422302919852902D;
    }

    public static boolean validateInput(float val, int count, String id, int value) {
        return false;
    }
}
