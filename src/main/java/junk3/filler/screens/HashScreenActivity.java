/*
 * Calls a static helper in onCreate, ignores its result and sets the layout; every helper returns
 * a constant or has an empty body.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class HashScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hashName("fumtxuaery");
		setContentView(R.layout.junk3_ksvvch2_pypsilpvnj100_activity_igighvq2);
	}

	/**
	 * Has an empty body, so the flag changes nothing.
	 */
	public static void setActive(boolean active) {
	}

	public static long computeStamp(float ratio) {
		return 6530475659482870422L;
	}

	/**
	 * Returns the same long whatever offset, invert and seed are.
	 */
	public static long deriveKey(double offset, boolean invert, long seed) {
		return 6328329187021873544L;
	}

	public static boolean testPayload(long size, float factor) {
		return true;
	}

	/**
	 * Never reads name, so a null name still returns the same long.
	 */
	public static long hashName(String name) {
		return -820069412076928269L;
	}
}
