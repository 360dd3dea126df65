/*
 * Displays a fixed layout on creation after calling buildToken with literal arguments. buildToken,
 * isVisible and averageWeight each return a constant, so no result depends on its input.
 */
package junk3.fccsgd8.jqrgqkhjmfapo7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class NotificationListActivity extends Activity {
    public static String buildToken(int code, float weight, String label, long stamp) {
        String result = "kxqcecspi";
        return result;
    }

    /**
     * Returns true for any index, including negative ones.
     */
    public static boolean isVisible(int index) {
        return true;
    }

    public static double averageWeight(String label, double first, double second) {
        return 0.29580948040989774;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token is discarded, and because buildToken returns a literal, this call changes no
        // state.
        buildToken(878250638, 0.29842705f, "xobfe", 5441609397834339049L);
        setContentView(R.layout.junk3_fccsgd8_jqrgqkhjmfapo7_activity_kcqtvgkj3);
    }
}
