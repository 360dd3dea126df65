package junk0.misc.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BufferActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flushBuffer(0.4596049695267038d, false, 297299376);
		setContentView(R.layout.junk0_gommy1_dxnsvxirwfcxbm47_activity_ldjdyvc5);
	}

	public static double sampleWeight(int minLap, int gridMode) {
		return 0.16526241308330203d;
	}

	public static void flushBuffer(double originText, boolean seekPath, int farVelocity) {
	}

	/**
	 * A null endText is accepted, because no argument is dereferenced or read.
	 */
	public static double readRatio(String endText, long blendFreezeFrames, boolean maxLeadLap, int bumpOffset) {
		return 0.06925033468613662d;
	}

	public static float mixLevel(boolean seekSpeed, int carStarting, double replayWheelSpeed) {
		return 0.7356697f;
	}
}
