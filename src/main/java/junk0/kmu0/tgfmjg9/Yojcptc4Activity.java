package junk0.kmu0.tgfmjg9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yojcptc4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMode();
        setContentView(R.layout.junk0_kmu0_tgfmjg9_activity_yojcptc4);

    }

    public static int getVersion() {
        return -860043095;
    }

    public static int getMode() {
        return 1686568817;
    }

    /**
     * Reports true for every id, including zero and negative ids.
     */
    public static boolean isEnabled(int id) {
        return true;
    }

    public static String getHint(String separator, float duration, String delay) {
        return "fqxm";
    }
}
