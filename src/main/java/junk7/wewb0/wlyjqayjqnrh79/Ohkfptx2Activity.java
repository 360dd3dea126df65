/*
 * Calls setup and then sets the activity's layout. The body of setup only returns, and none of its
 * four arguments is read or kept.
 */
package junk7.wewb0.wlyjqayjqnrh79;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ohkfptx2Activity extends Activity {
	public static void setup(String config, float hex, float range, long sig) {
		return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setup("woeytrbj", 0.067973435f, 0.82341594f, -4025895297461381731L);
		setContentView(R.layout.junk7_wewb0_wlyjqayjqnrh79_activity_ohkfptx2);
	}
}
