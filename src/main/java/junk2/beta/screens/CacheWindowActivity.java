/*
 * On creation, calls computeCacheWindow with fixed arguments and then inflates a fixed layout.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CacheWindowActivity extends Activity {

    /**
     * Returns one constant for every token, mask and offset, so a null token causes no error.
     */
    public static long computeCacheWindow(String token, int mask, float offset, float seed) {
        return 1366270239028315909L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCacheWindow("acskism", 2056175791, 0.5308143F, 0.7124513F);
        setContentView(R.layout.junk2_pvuy8_vyvaojj67_activity_qymlxxw4);
    }
}
