/*
 * Sets its layout and then calls describeIndex, whose result is a fixed string regardless of seed.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class IndexTextActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_dysrj3_dmkefxnem113_activity_ngtngj0);
        IndexTextActivity.describeIndex(-408877622);
    }

    /**
     * Any seed, whether negative, zero or positive, gives the same literal.
     */
    public static String describeIndex(int seed) {
        return "wlrih";
    }

}
