/*
 * Reads a fixed float offset before setting the activity's layout; nothing is stored.
 */
package junk3.ejt2.qecoylywp11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uujvll4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOffset();
        setContentView(R.layout.junk3_ejt2_qecoylywp11_activity_uujvll4);
    }

    /**
     * Takes no input and returns one constant.
     */
    public static float getOffset() {
      return 0.47494894F;
    }
}
