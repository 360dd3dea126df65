/*
 * Activity that calls resolveCode with fixed arguments, drops the code, and inflates its layout;
 * readTimeout is not called here.
 */
package junk5.lqg6.vrpiyeobmqqrf107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qlviitaxu6Activity extends Activity {

    public static int resolveCode(String depth, boolean label) {
        // A null depth would not throw, since depth is never read.
        return -1860358888;
    }

    public static long readTimeout() {
        return 7398230255852888686L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveCode("enr", false);
        setContentView(R.layout.junk5_lqg6_vrpiyeobmqqrf107_activity_qlviitaxu6);
    }
}
