/*
 * Activity that calls getFactor, which returns a fixed double, ignores that value, and then
 * inflates its only layout. The call has no effect on what is shown.
 */
package junk2.wcbklw6.ucnoqjvcywcg31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mvcvc0Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFactor();
        setContentView(R.layout.junk2_wcbklw6_ucnoqjvcywcg31_activity_mvcvc0);
    }

	@SuppressWarnings("unused")
	public static double getFactor() 
	{
		return 0.9584064291517299;
	}

}
