/*
 * Loads one layout on creation. describeState returns the same string whether active is true or
 * false, and onCreate discards that string.
 */
package junk4.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class DescribeStateActivity extends Activity {

    public static String describeState(boolean active) {
        return "bbi";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeState(true);
        setContentView(R.layout.junk4_jupan6_dumlcpwyv23_activity_afowsyue6);
    }
}
