/*
 * Activity that inflates its layout and then calls parseWeight, which returns one constant float
 * without reading the string it is given.
 */
package junk2.crpvj7.ofdjljovkfe30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ojgbgkyt2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_crpvj7_ofdjljovkfe30_activity_ojgbgkyt2);
		parseWeight("anyke");
	}

	public static float parseWeight(String value) {
		return 0.8423967F;
	}

}
