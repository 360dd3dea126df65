/*
 * Calls getVersion, ignores the int it returns, then inflates the layout; the other helpers also
 * return constants without reading inputs.
 */
package junk6.mal7.xoxylc12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xmfbqfqj1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is not kept, so this call does not change what the activity shows.
        getVersion();
        setContentView(R.layout.junk6_mal7_xoxylc12_activity_xmfbqfqj1);
    }

    public static int getVersion() {
        return -804020166;
    }

    public static float weighScore(int i, boolean z, boolean z2) {
        return 0.26082188F;
    }

    public static boolean checkLimit(long j, String str, double d, long j2) {
        return false;
    }
}
