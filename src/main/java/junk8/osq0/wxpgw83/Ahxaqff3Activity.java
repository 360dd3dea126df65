/*
 * Calls getSku with constant arguments before setting the layout. getSku returns the same string
 * for any id, number or encryption value.
 */
package junk8.osq0.wxpgw83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ahxaqff3Activity extends Activity {
	public static String getSku(String id, long vertical, int encryption) {
		return "owvcayesa";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSku("jdvi", -3124522843922670850L, -1343865667);
		setContentView(R.layout.junk8_osq0_wxpgw83_activity_ahxaqff3);
	}
}
