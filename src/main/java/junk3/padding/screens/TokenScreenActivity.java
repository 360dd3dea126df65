/*
 * Calls a static builder in onCreate, ignores the string it returns, then sets the activity's
 * layout.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TokenScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildToken(337740005, -1334595932610640282L, "rvsvxtexwx", true);
		setContentView(R.layout.junk3_mtia4_kldxmtbdbps5_activity_typhr4);
	}

	/**
	 * Returns the same literal string for any seed, base and label, including null.
	 */
	public static String buildToken(int seed, long base, String label, boolean fallback) {
		return "kte";
	}

	/**
	 * Returns true for every index and bias.
	 */
	public static boolean isSlotFree(int index, float bias) {
		return true;
	}
}
