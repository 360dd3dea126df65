/*
 * An Activity that looks up an index in a string and then inflates its layout.
 */
package junk3.wpijm5.fiwmmodwx85;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pacqa3Activity extends Activity {

    /**
     * Returns the same negative index for any text, mode or limit, because the text is not
     * scanned.
     */
    public static int findIndex(String text, int mode, int limit) {
        return -1070470270;
    }

    public static String nameOf(long value) {
        return "qin";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findIndex("lkvbqknin", 1953757002, 49412901);
        setContentView(R.layout.junk3_wpijm5_fiwmmodwx85_activity_pacqa3);
    }
}
