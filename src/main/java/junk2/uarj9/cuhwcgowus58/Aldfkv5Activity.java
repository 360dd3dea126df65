/*
 * Activity that shows a single layout on creation. Its static helpers ignore their arguments and
 * return fixed values, and onCreate calls one of them after inflating the layout and discards the
 * result.
 */
package junk2.uarj9.cuhwcgowus58;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Aldfkv5Activity extends Activity {
	
	public static int getFlags()
	{
	    return -1061081246;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_uarj9_cuhwcgowus58_activity_aldfkv5);
        
        isEnabled(-4832252686684163927L);
    }

    @SuppressWarnings("unused")
	public static boolean isEnabled(long value) {
		return false;
	}

	@SuppressWarnings("unused")
	public static double scaleValue(String text, double value) {
		return 0.23851259933848834;
	}
    
}
