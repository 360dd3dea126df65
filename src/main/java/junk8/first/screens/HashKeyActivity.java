/*
 * Displays one layout-backed screen; onCreate calls hashKey and ignores the int it returns. Each
 * helper either returns a fixed value or, like setRatio, does nothing, whatever its inputs.
 */
package junk8.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class HashKeyActivity extends Activity {

    public static long parseLabel(String label) {
        return 1969124755097394172L;
    }

    public static int hashKey(long value) {
        return -337967420;
    }

    public static long calculateTotal(long input, int quantity, int count) {
        return 1454927648918674035L;
    }

    /**
     * Empty body: calling it changes no state.
     */
    public static void setRatio(double n) {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashKeyActivity.hashKey(1775427262842574220L);
        setContentView(R.layout.junk8_pmed1_ilsxy13_activity_gtirobm3);
    }

}
