package junk0.qr0.dbdfp0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wadmu2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_qr0_dbdfp0_activity_wadmu2);
        adjust("pmv", 8602716880432493669L, 0.2430802768151472);

    }

    public static double getBaseline() {
        return 0.6736386009115143;
    }

    /**
     * No argument is stored or checked, so null or extreme values have no effect.
     */
    public static void adjust(String threshold, long size, double value) {

    }
}
