/*
 * Calls isEnabled, which is always true, without using the answer, then sets its layout; isLocked
 * always answers false and setMargin does nothing.
 */
package junk0.acvjq7.kiopxxkingmx42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Umuct2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled(-1417489410, 1887002537);
        setContentView(R.layout.junk0_acvjq7_kiopxxkingmx42_activity_umuct2);

    }

    public static boolean isEnabled(int key, int seed) {
        return true;
    }

    public static void setMargin(float alpha) {
    }

    /**
     * None of the three arguments is read.
     */
    public static boolean isLocked(int code, long bound, boolean feature) {
        return false;
    }

}
