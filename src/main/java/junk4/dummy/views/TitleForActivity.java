/*
 * Shows a single layout. titleFor and labelLevel return fixed strings without looking at their
 * arguments, and onCreate throws titleFor's result away.
 */
package junk4.dummy.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TitleForActivity extends Activity {

    public static String labelLevel(double ratio, float scale) {
        return "meyb";
    }

    public static String titleFor(String name, float scale) {
        return "knuioow";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned string is not used for the title or anything else.
        titleFor("kwcl", 0.5191476f);
        setContentView(R.layout.junk4_mxqd0_wwwaxme18_activity_wufekw4);
    }
}
