/*
 * Sets the layout and then, in onCreate, calls a static reader whose result is discarded; each
 * helper returns a constant.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TimestampScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_mtia4_kldxmtbdbps5_activity_shirhnm1);
		readTimestamp();
	}

	/**
	 * Returns the same int whichever order is requested.
	 */
	public static int rankPair(long left, long right, boolean ascending) {
		return 1386662603;
	}

	/**
	 * Reads no clock; it returns the same long on every call.
	 */
	public static long readTimestamp() {
		return -519776001289917057L;
	}

	/**
	 * Returns the same long on every call.
	 */
	public static long readOffset() {
		return 6370490845605404828L;
	}
}
