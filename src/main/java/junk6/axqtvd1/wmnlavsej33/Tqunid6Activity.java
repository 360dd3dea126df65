/*
 * Looks up an index with a fixed weight and key on creation, discards it, then sets the layout.
 */
package junk6.axqtvd1.wmnlavsej33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tqunid6Activity extends Activity {

    /**
     * Weight and key are ignored; the same positive int comes back for any key.
     */
    public static int lookupIndex(float weight, String key) {
        return 788846049;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lookupIndex(0.8662611F, "svxacr");
        setContentView(R.layout.junk6_axqtvd1_wmnlavsej33_activity_tqunid6);
    }
}
