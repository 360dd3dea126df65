/*
 * Sets one layout when created and calls none of its helpers. Its four static helpers each return
 * a literal of their declared type and read none of their parameters, so formatLabel gives the
 * same string even when depth is null.
 */
package junk9.smukrm9.hqfwsksalte24;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ahcpquf3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_smukrm9_hqfwsksalte24_activity_ahcpquf3);
    }

    public static float getOpacity(float width, float height, long angle) {
        return 0.7711075F;
    }

    public static int getOffset(boolean c, float x) {
        return -872868405;
    }

    public static String formatLabel(String depth, double width) {
        return "sfqnro";
    }

    public static float getRadius() {
        return 0.7415449F;
    }
}
