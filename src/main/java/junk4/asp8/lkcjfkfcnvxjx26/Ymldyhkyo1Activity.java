/*
 * Displays a fixed layout as an Android screen. onCreate calls calcYield once, which returns one
 * constant for any flag, rate or delay, and flushQueue has an empty body.
 */
package junk4.asp8.lkcjfkfcnvxjx26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ymldyhkyo1Activity extends Activity {
    public static double calcYield(boolean leftLoads, double rate, float delay) {
        double sl = 0.3897935371973087;
        return sl;
    }

    public static void flushQueue() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcYield(true, 0.9338878637665186, 0.6873998F);
        setContentView(R.layout.junk4_asp8_lkcjfkfcnvxjx26_activity_ymldyhkyo1);
    }

}
