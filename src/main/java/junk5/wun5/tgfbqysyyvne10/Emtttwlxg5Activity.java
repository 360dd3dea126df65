/*
 * Displays one layout. measureLoad returns a fixed double and clearBuffer does nothing; onCreate
 * calls neither and only runs the Activity setup and inflates the view.
 */
package junk5.wun5.tgfbqysyyvne10;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Emtttwlxg5Activity extends Activity {

    public static double measureLoad() {
        return 0.7061074007183308;
    }

    public static void clearBuffer() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_wun5_tgfbqysyyvne10_activity_emtttwlxg5);
    }
}
