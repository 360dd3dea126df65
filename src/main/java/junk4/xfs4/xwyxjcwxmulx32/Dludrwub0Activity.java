/*
 * Calls adjustOpacity, which is empty, before inflating one layout; getKey returns a fixed literal
 * and the other two void helpers have empty bodies.
 */
package junk4.xfs4.xwyxjcwxmulx32;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dludrwub0Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No view exists yet at this point, and the call changes nothing.
		adjustOpacity(0.24793857F);

		setContentView(R.layout.junk4_xfs4_xwyxjcwxmulx32_activity_dludrwub0);
	}

	public static void adjustOpacity(float factor){

	}

	public static String getKey(int count, double ratio, float factor){
		String key = "eouwxeaj";
		return key;
	}

	/**
	 * Empty body; no buffer is involved.
	 */
	public static void flushBuffer(boolean flag, int count, double ratio){

	}

	/**
	 * Empty body.
	 */
	public static void resetMeters(boolean flag, double ratio, double secondRatio){

	}
	
	
}
