/*
 * On creation, calls an empty reset helper and then sets the layout. The two sequence helpers each
 * return their own fixed long, and no counter state is kept between calls.
 */
package junk6.anqhi5.kpepfjlgeidph59;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qqlngcyba1Activity extends Activity {

    /**
     * Empty body: neither argument is stored, so later sequence calls return the same values as
     * before.
     */
    public static void resetCounter(long value, boolean flag) {
    }

    /**
     * Nothing advances between calls, so this and peekSequence each give an unchanging value.
     */
    public static long nextSequence() {
        return 3723041787852819356L;
    }

    public static long peekSequence() {
        return 6059258821947394637L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetCounter(-3935286774342436324L, true);
        setContentView(R.layout.junk6_anqhi5_kpepfjlgeidph59_activity_qqlngcyba1);
    }
}
