/*
 * Activity that only inflates its own layout on creation, after calling a constant-returning
 * helper whose value is dropped.
 */
package junk5.ig7.qhuryaxshro93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dwnlv4Activity extends Activity {

    public static long computeToken(int offset) {
        // Gives the same value for every offset, because the parameter is never read.
        return -6073159132548203521L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeToken(855218412);
        setContentView(R.layout.junk5_ig7_qhuryaxshro93_activity_dwnlv4);
    }
}
