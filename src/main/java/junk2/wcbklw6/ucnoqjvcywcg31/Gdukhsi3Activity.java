/*
 * Activity that inflates its layout, then calls isActive, which always returns true, and ignores
 * that answer. Nothing else runs on creation.
 */
package junk2.wcbklw6.ucnoqjvcywcg31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gdukhsi3Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_wcbklw6_ucnoqjvcywcg31_activity_gdukhsi3);
        
        isActive();
    }

	@SuppressWarnings("unused")
	public static boolean isActive() {
		return true;
	}

}
