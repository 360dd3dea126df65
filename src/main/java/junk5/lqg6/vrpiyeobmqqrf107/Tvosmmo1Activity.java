/*
 * Activity that inflates its layout and only afterwards calls readCapacity, ignoring the value.
 * computeLimit and buildMessage are not called here.
 */
package junk5.lqg6.vrpiyeobmqqrf107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tvosmmo1Activity extends Activity {

    public static int computeLimit(int marker, float height, boolean total) {
        return 134496614;
    }

    public static String buildMessage(int weight, int level, boolean value, float amount) {
        return "urll";
    }

    public static int readCapacity() {
        // Returns this negative literal on every call, with no state consulted.
        return -1030591970;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_lqg6_vrpiyeobmqqrf107_activity_tvosmmo1);
        readCapacity();
    }
}
