/*
 * Calls getAlpha with fixed arguments and drops the result before setting its layout. The getters
 * return constants, isVisible is false for every alpha, and the two void helpers have empty
 * bodies.
 */
package junk0.acvjq7.kiopxxkingmx42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nslgr1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAlpha(false, -529378550);
        setContentView(R.layout.junk0_acvjq7_kiopxxkingmx42_activity_nslgr1);
    }

    public static float getAlpha(boolean flag, int num) {
        return 0.53816897f;
    }

    public static String getHint(String hint, String value, boolean daynight, boolean indent) {
        return "qiexu";
    }

    /**
     * Returns false for any alpha, including 1.0.
     */
    public static boolean isVisible(float alpha) {
        return false;
    }

    public static void applyFlags(boolean fullscreen, int hidden) {
    }

    public static void resetCounters(int flag1, int flag2) {
    }

}
