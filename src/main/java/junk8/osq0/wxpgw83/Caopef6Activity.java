/*
 * Calls getRevision before setting the layout. flush and submit return immediately, while
 * getNonce, getRevision and getRating each return one constant without reading any parameter, so
 * the order in which they are called changes nothing.
 */
package junk8.osq0.wxpgw83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Caopef6Activity extends Activity {
	public static void flush() {
		return;
	}

	public static void submit(boolean offset, long count, boolean elapsed) {
		return;
	}

	public static long getNonce(boolean enabled, long height, boolean format, int checksum) {
		return -2595896579349925314L;
	}

	public static long getRevision() {
		return 2346974955883932512L;
	}

	public static double getRating() {
		return 0.17262297302463026;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getRevision();
		setContentView(R.layout.junk8_osq0_wxpgw83_activity_caopef6);
	}
}
