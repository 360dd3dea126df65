/*
 * Displays one layout, then calls isVisible and discards its result. notifyUser and dispatchEvent
 * have empty bodies.
 */
package junk6.aglwdj8.ropee99;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xvacqmorx2Activity extends Activity {

    public static boolean isVisible() {
        // -21 % -1147191525 is -21, because the sign follows the dividend, so the first branch
        // returns true. The other branch is true as well.
        return -21 % -1147191525 != 25 ? true : !false;
    }

    public static void notifyUser(String msg, long ttl, int priority) {

    }

    public static void dispatchEvent(int id) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_aglwdj8_ropee99_activity_xvacqmorx2);
        isVisible();
    }
}
