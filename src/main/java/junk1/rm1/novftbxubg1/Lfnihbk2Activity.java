/*
 * Activity that calls computeToken once during creation, throws away the long it returns, and then
 * inflates its layout. computeToken returns one literal without reading its four arguments.
 */
package junk1.rm1.novftbxubg1;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lfnihbk2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeToken(true, "stopuige", -1134241208, "bdpkfhlua");
        setContentView(R.layout.junk1_rm1_novftbxubg1_activity_lfnihbk2);
    }

    public static long computeToken(boolean flag, String name, int count, String value) {
        return 5350545438826728631L;
    }
}
