/*
 * Calls getShortCode once during onCreate and ignores the constant it returns, then shows a fixed
 * layout.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ShortCodeActivity extends Activity {

    /**
     * Returns the same string on every call.
     */
    public static String getShortCode() {
        return "cddtpey";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getShortCode();
        setContentView(R.layout.junk2_nbjkow6_dtcbjerajd29_activity_hbcab1);
    }
}
