/*
 * Activity that inflates its layout and then calls lookupStamp with a fixed seed and timestamp;
 * lookupStamp returns a constant long.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LookupStampActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_bgtltb0_rcujwhbvrdr17_activity_rgauhi2);
        // Runs after the layout is set; the returned stamp is not stored.
        lookupStamp("lkgjgdq", -2568333266242317495L);
    }
    /**
     * Neither the seed nor ts is read, so every lookup returns the same value.
     */
    public static long lookupStamp(String seed, long ts) {
        return -6139243917038641070L;
    }
}
