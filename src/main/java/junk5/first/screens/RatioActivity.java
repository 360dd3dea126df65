/*
 * Sets its layout on creation and then calls getRatio, whose fixed result leaves the
 * already-inflated view unchanged.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RatioActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_cgltgh3_oobxpmqvfwxeh76_activity_chbovulsb4);
        RatioActivity.getRatio();
    }

    /**
     * Takes no input and yields the same float on every call.
     */
    public static float getRatio() {
        return 0.20074654F;
    }

}
