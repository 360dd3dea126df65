/*
 * Android screen whose onCreate calls buildTitle, which returns the same literal string on every
 * call, and then inflates its layout resource.
 */
package junk0.suae4.cfkaam55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gyhxkdww6Activity extends Activity {

	public static String buildTitle() {
		return "sbuisroats";
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Gyhxkdww6Activity.buildTitle();
		setContentView(R.layout.junk0_suae4_cfkaam55_activity_gyhxkdww6);
	}

}
