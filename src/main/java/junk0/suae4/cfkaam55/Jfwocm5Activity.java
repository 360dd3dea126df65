/*
 * Android screen that calls makeMessage before inflating its layout. makeMessage returns one fixed
 * string whether its flag is true or false, and prepareBuffer has an empty body.
 */
package junk0.suae4.cfkaam55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jfwocm5Activity extends Activity {

	public static String makeMessage(boolean flag) {
		return "cciqxdtu";
	}
	public static void prepareBuffer() {
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Jfwocm5Activity.makeMessage(true);
		setContentView(R.layout.junk0_suae4_cfkaam55_activity_jfwocm5);
	}

}
