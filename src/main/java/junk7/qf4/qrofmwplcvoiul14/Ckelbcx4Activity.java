/*
 * Calls isReady once and then shows its layout. isReady returns false for every duration, and
 * onCreate ignores the result, so the screen always appears.
 */
package junk7.qf4.qrofmwplcvoiul14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ckelbcx4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(-1523796570);
        setContentView(R.layout.junk7_qf4_qrofmwplcvoiul14_activity_ckelbcx4);
    }

    public static boolean isReady(int dur) {
        return false;
    }
}
