/*
 * Calls parseCode with a literal before inflating its layout. The helpers return constants, except
 * logEvent, which does nothing, and none depend on earlier calls.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ParseCodeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParseCodeActivity.parseCode("ovyvepivw");
        setContentView(R.layout.junk5_dysrj3_dmkefxnem113_activity_hhqcuopal8);
    }

    /**
     * The id is never inspected, so a null or empty string yields the same int as any other.
     */
    public static int parseCode(String id) {
        return 1359704276;
    }

    /**
     * The body is empty, so the tag is not written anywhere.
     */
    public static void logEvent(String tag) {
    }

    public static float getLevel() {
        return 0.15576732f;
    }

    /**
     * The result is a fixed negative int whatever flag, amount, seed and value hold.
     */
    public static int pickIndex(boolean flag, double amount, int seed, int value) {
        return -306636438;
    }

}
