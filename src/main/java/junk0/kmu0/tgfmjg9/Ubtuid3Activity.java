package junk0.kmu0.tgfmjg9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ubtuid3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_kmu0_tgfmjg9_activity_ubtuid3);
        getPriority(1042994284, "mae", true, 0.9121156F);

    }

    public static long getDuration(double value, long value1, boolean flags, float count) {
        return 4687224689566803021L;
    }

    /**
     * onCreate does not store the returned value, so the call has no visible effect on the screen.
     */
    public static int getPriority(int duration, String scale, boolean enabled, float key) {
        return -214526715;
    }
}
