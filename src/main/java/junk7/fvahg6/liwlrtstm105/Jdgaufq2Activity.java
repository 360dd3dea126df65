/*
 * Before setting its layout, onCreate calls computeToken with a fixed long, string and flag;
 * computeToken reads none of them and returns the same negative long every time, and the result is
 * dropped.
 */
package junk7.fvahg6.liwlrtstm105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jdgaufq2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeToken(7662694266642555621L, "ilttmkgyq", true);
        setContentView(R.layout.junk7_fvahg6_liwlrtstm105_activity_jdgaufq2);
    }

    public static long computeToken(long value, String description, boolean state) {
        return -5502476082588114883L;
    }

}
