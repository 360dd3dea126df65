/*
 * Sets the activity layout on creation, then calls getOpacity, which always returns the same float
 * constant.
 */
package junk8.iw8.vakfkhlq21;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bejlsvn1Activity extends Activity {
	public static float getOpacity() {
		return 0.4691037f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_iw8_vakfkhlq21_activity_bejlsvn1);
		getOpacity();
	}
}
