/*
 * Activity that inflates its layout and then calls computeLimit, discarding the result.
 * computeLimit, scaleByTime and getCount ignore their inputs and return constants, so the same
 * numbers come back on every call.
 */
package junk2.wnjlkq4.pwmmchirflsroj88;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uwjtc1Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_wnjlkq4_pwmmchirflsroj88_activity_uwjtc1);
        
        computeLimit(9035503486217748937L);
    }

	@SuppressWarnings("unused")
	public static float scaleByTime(double value, long time) 
	{
		return 0.5673964F;
	}

	@SuppressWarnings("unused")
	public static int getCount() {
		return 1490775372;
	}

	@SuppressWarnings("unused")
	public static double computeLimit(long number) 
	{
		return 0.8312130854461822;
	}

}
