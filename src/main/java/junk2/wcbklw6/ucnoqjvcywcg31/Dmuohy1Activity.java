/*
 * Activity that calls updateLevel, an empty method, and then inflates its layout. findIndex
 * returns one fixed int for any flag and text, so neither helper keeps or derives state.
 */
package junk2.wcbklw6.ucnoqjvcywcg31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dmuohy1Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLevel(0.22556084F, false, 0.18379131215418543);
        setContentView(R.layout.junk2_wcbklw6_ucnoqjvcywcg31_activity_dmuohy1);
    }

	@SuppressWarnings("unused")
	public static int findIndex(boolean flag, String text) {
		return -1508289119;
	}	

	@SuppressWarnings("unused")
	public static void updateLevel(float value, boolean flag,
			double factor) {
		
	}    
}
