/*
 * Loads one layout on creation. storeAmount runs first, but its body is empty, so nothing is
 * stored. mapToken and buildKey return constants regardless of input.
 */
package junk4.dummy.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class StoreAmountActivity extends Activity {

    public static void storeAmount(double amount) {
    }

    public static long mapToken(long id, boolean flag, String key) {
        return 1402100001906014076L;
    }

    public static String buildKey(long first, int index, long second) {
        return "yosqcx";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The amount passed here is not kept anywhere.
        storeAmount(0.6512854575602928);
        setContentView(R.layout.junk4_mxqd0_wwwaxme18_activity_ecfqka5);
    }
}
