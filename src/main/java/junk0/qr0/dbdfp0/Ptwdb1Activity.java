package junk0.qr0.dbdfp0;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ptwdb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPosition(-1275389335, 7728879298646156340L, true);
        setContentView(R.layout.junk0_qr0_dbdfp0_activity_ptwdb1);

    }

    /**
     * The timestamp and score flag have no influence on the result.
     */
    public static int getPosition(int offset, long timestamp, boolean score) {
        return 409955990;
    }
}
