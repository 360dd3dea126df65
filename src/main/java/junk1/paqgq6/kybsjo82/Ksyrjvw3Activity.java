/*
 * Activity that calls currentStamp, drops the returned long, then sets its layout. applyFlag and
 * applyLevel have empty bodies, so calling them changes nothing.
 */
package junk1.paqgq6.kybsjo82;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ksyrjvw3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentStamp();
        setContentView(R.layout.junk1_paqgq6_kybsjo82_activity_ksyrjvw3);
    }

    public static void applyFlag(boolean flag, long time, String label) {
    }

    public static long currentStamp() {
        return 911497455184233901L;
    }

    public static void applyLevel(float level) {
    }
}
