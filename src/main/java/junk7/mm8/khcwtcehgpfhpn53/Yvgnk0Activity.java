/*
 * Shows one screen after calling computeDelay with fixed arguments. computeDelay and selectSlot
 * return constants that ignore their inputs, and no delay or slot is applied anywhere.
 */
package junk7.mm8.khcwtcehgpfhpn53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yvgnk0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned delay is discarded, and nothing waits or schedules work based on it.
        computeDelay(8607152629541594353L, false, -7839400274358692446L);
        setContentView(R.layout.junk7_mm8_khcwtcehgpfhpn53_activity_yvgnk0);
    }

    public static int selectSlot(long cacheCode, double valueCode, boolean ttl, int seed) {
        return -1476208243;
    }

    public static double computeDelay(long mask, boolean state, long ttl) {
        return 0.5918359016501188D;
    }
}
