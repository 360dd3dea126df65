package junk0.spare.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ChatActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chatKey(0.26234038472884147d, true, -3018631332226280437L);
		setContentView(R.layout.junk0_kct7_mdsmxbonvxxel106_activity_hhromuheq3);
	}

	/**
	 * All arguments are ignored, and every call yields the same string literal.
	 */
	public static String chatKey(double iconUrl1, boolean seekWheelSpeed, long stateFrames) {
		return "qkl";
	}
}
