/*
 * Activity that reads a fixed long from getSeed, discards it, and inflates its layout; the seed is
 * the same on every call.
 */
package junk3.ehbjb9.qnlqmek103;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ffhqmxwns2Activity extends Activity {
    public static long getSeed() {
        return -3233548999533549078L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSeed();
setContentView(R.layout.junk3_ehbjb9_qnlqmek103_activity_ffhqmxwns2);
    }
}
