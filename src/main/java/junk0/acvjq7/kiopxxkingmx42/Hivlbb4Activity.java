/*
 * Calls getOffset once in onCreate and ignores its result, then sets its layout; both static
 * helpers return constants whatever their arguments.
 */
package junk0.acvjq7.kiopxxkingmx42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hivlbb4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned int is dropped, and getOffset has no side effects.
        getOffset(7737691945470523162L, false);
        setContentView(R.layout.junk0_acvjq7_kiopxxkingmx42_activity_hivlbb4);
    }

    public static int getOffset(long l, boolean flag) {
        return -732866917;
    }

    public static double getRatio(int deg, int m, String s) {
        return 0.7564850756071584d;
    }

}
