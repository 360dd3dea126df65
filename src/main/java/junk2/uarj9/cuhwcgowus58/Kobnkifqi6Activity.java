/*
 * Activity that calls getTimeout, ignores the constant it returns, and then inflates its single
 * layout. No state is kept between calls.
 */
package junk2.uarj9.cuhwcgowus58;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kobnkifqi6Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTimeout();
        setContentView(R.layout.junk2_uarj9_cuhwcgowus58_activity_kobnkifqi6);
    }

	@SuppressWarnings("unused")
	public static long getTimeout() {
		return -7175026940017517949L;
	}
}
