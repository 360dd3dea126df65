/*
 * Shows one screen. onCreate calls logEvent with a fixed string and then sets the layout, but
 * logEvent's body is empty, so the call changes nothing.
 */
package junk7.mm8.khcwtcehgpfhpn53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Exvbaxf1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("ylqppqrq");
        setContentView(R.layout.junk7_mm8_khcwtcehgpfhpn53_activity_exvbaxf1);
    }

    public static void logEvent(String filter) {
    }
}
