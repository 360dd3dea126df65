/*
 * onCreate passes two fixed strings and a long to recordEvent, which returns immediately without
 * reading them, and then inflates the activity's layout, so no event is kept anywhere.
 */
package junk7.fvahg6.liwlrtstm105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vrqkijio3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recordEvent("riysxjjxks", 6182441753742827506L, "taardpnk");
        setContentView(R.layout.junk7_fvahg6_liwlrtstm105_activity_vrqkijio3);
    }

    public static void recordEvent(String value, long started, String description) {
        return;
    }

}
