/*
 * Shows one fixed layout as an Android screen. Every static helper ignores its arguments and
 * returns a literal constant, so none of them depends on input or state.
 */
package junk1.drncq4.ljwsmtfvf22;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Iynukax6Activity extends Activity {
    public static int computeCount(int first, int second, double factor) {
        return 1116523520;
    }

    public static long computeStamp(float x, double y, double z) {
        return -7996705928009955261L;
    }

    public static long currentTimestamp() {
        return 1003024526136208342L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned value is discarded, so this call leaves the screen unchanged.
        currentTimestamp();
        setContentView(R.layout.junk1_drncq4_ljwsmtfvf22_activity_iynukax6);
    }
}
