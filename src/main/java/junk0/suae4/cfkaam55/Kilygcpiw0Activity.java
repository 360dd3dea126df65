/*
 * Android screen whose onCreate calls acceptInput with literal arguments before inflating its
 * layout. acceptInput returns true for any text, including null, because it never reads its
 * parameters. scoreName and mixLevels likewise return constants, and logMetrics does nothing.
 */
package junk0.suae4.cfkaam55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kilygcpiw0Activity extends Activity {

	public static double scoreName(String text) {
		return 0.9365319417270738d;
	}
	public static void logMetrics(double firstAmount, double secondAmount, long value) {
	}
	public static boolean acceptInput(String text, float ratio, double amount) {
		return true;
	}
	public static double mixLevels(float firstRatio, float secondRatio) {
		return 0.06625980673932585d;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Kilygcpiw0Activity.acceptInput("nwx", 0.48050696f, 0.25663575901332747d);
		setContentView(R.layout.junk0_suae4_cfkaam55_activity_kilygcpiw0);
	}

}
