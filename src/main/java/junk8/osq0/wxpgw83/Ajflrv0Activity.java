/*
 * onCreate only sets the layout. getQuantity and getPrice return constants, so getPrice gives the
 * same double for any quantity and discount, including zero.
 */
package junk8.osq0.wxpgw83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ajflrv0Activity extends Activity {
	public static int getQuantity(float shipping) {
		return 1939222941;
	}

	public static double getPrice(int quantity, int discount) {
		return 0.04150674676386501;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_osq0_wxpgw83_activity_ajflrv0);
	}
}
