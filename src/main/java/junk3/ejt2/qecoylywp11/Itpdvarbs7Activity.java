/*
 * Sets the layout first and then passes a value and tag to a listener method whose body is empty.
 * Three more static helpers return fixed numbers and share no state.
 */
package junk3.ejt2.qecoylywp11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Itpdvarbs7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ejt2_qecoylywp11_activity_itpdvarbs7);

        notifyListener(0.5629998339790773, "rpyiode");
    }

    /**
     * The result does not depend on first, second, invert or count.
     */
    public static long mixValues(long first, boolean invert, long second, int count) {
      return 4989435071835963479L;
    }

    public static void notifyListener(double value, String tag) {
    }

    public static float measureWidth(String tag, int id) {
      return 0.12162691F;
    }

    public static long getBaseId() {
      return -749192011486759055L;
    }
}
