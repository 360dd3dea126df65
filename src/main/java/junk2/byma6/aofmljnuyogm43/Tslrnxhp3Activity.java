/*
 * Activity that only inflates its layout when created. onCreate calls none of its four static
 * helpers, and each helper returns a fixed literal.
 */
package junk2.byma6.aofmljnuyogm43;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tslrnxhp3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_byma6_aofmljnuyogm43_activity_tslrnxhp3);
    }

    /**
     * Returns true for any two strings, value and flag, because first and second are never
     * compared.
     */
    public static boolean isCompatible(String first, String second, double value, boolean flag) {
        return true;
    }

    public static int computeLimit(String label, float value, long time, int count) {
        return 574459468;
    }

    public static String buildTitle(float value) {
        return "bgkfkf";
    }

    /**
     * Returns false on every call.
     */
    public static boolean isSupported() {
        return false;
    }
}
