/*
 * Calls isSupported before inflating the layout. isSupported returns false for every version
 * number, and the result is discarded.
 */
package junk6.rnkta7.dxrshyo51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hegqduiiu3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		isSupported(-1807768100);
		setContentView(R.layout.junk6_rnkta7_dxrshyo51_activity_hegqduiiu3);
	}

	public static boolean isSupported(int version)
	{
		return false;
	}
	
}
