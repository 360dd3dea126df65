/*
 * Activity that reads a fixed name, drops it, and then inflates its layout.
 */
package junk5.lqg6.vrpiyeobmqqrf107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Elqas4Activity extends Activity {

    public static String readName() {
        // Returns a literal; no resource or state is read.
        return "ojmcxuiqke";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readName();
        setContentView(R.layout.junk5_lqg6_vrpiyeobmqqrf107_activity_elqas4);
    }
}
