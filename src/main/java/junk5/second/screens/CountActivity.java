/*
 * Inflates its layout, then calls getCount, which returns one fixed int that onCreate does not
 * keep.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CountActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_dysrj3_dmkefxnem113_activity_tisccb2);
        CountActivity.getCount();
    }

    public static int getCount() {
        return 1395916614;
    }

}
