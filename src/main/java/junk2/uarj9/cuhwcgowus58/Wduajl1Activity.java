/*
 * Activity that inflates its layout and then calls reset, whose body is empty. countItems and
 * readRatio ignore every argument and return fixed values, so none of the helpers reads or changes
 * activity state.
 */
package junk2.uarj9.cuhwcgowus58;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Wduajl1Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_uarj9_cuhwcgowus58_activity_wduajl1);
        
        reset();
    }

	@SuppressWarnings("unused")
	public static int countItems(int count, String text,
			double value, float factor) {
		return 234891904;
	}

	@SuppressWarnings("unused")
	public static float readRatio(String text, double value, int count) {
		return 0.60152215F;
	}

	@SuppressWarnings("unused")
	public static void reset() {
		
	}
}
