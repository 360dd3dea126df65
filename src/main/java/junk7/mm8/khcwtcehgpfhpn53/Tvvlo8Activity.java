/*
 * Sets its layout and then calls scoreEntry, whose fixed float result is discarded. refreshCache
 * has an empty body, so neither helper touches any state.
 */
package junk7.mm8.khcwtcehgpfhpn53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tvvlo8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_mm8_khcwtcehgpfhpn53_activity_tvvlo8);
        scoreEntry("ybcy", 6387320896211447351L);
    }

    public static void refreshCache() {
    }

    /**
     * Returns the same constant for any idx and code, including a null idx.
     */
    public static float scoreEntry(String idx, long code) {
        return 0.08898282F;
    }
}
