package junk0.misc.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class KeyMatchActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		matchesKey(-2989020595010828489L, "hdx");
		setContentView(R.layout.junk0_gommy1_dxnsvxirwfcxbm47_activity_uvjdviyli3);
	}

	public static int blendValue(float lapWidth, long engineChirpCount, float maxAccelerationSampleRate) {
		return -1476391078;
	}

	public static double tickRate(long originHtml) {
		return 0.6245263861808614d;
	}

	public static boolean matchesKey(long endHtml, String lodBitrate) {
		return false;
	}

	/**
	 * Returns the same fixed int for any argument, negative or not.
	 */
	public static int clampIndex(int bottomCircleY) {
		return 1952046984;
	}

	public static float scoreRow(int hraDampingFrames, boolean engineFps1, int engineFps0) {
		return 0.08209139f;
	}
}
