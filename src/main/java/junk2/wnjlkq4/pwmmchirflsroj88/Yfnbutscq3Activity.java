/*
 * Activity that calls setBudget, an empty method, before inflating its layout. Of its five static
 * helpers, pickSlot and computeDelay return fixed numbers regardless of their flags and count.
 * setBudget, adjustLevel and trackUsage have empty bodies, so no value passed in is stored or
 * acted on.
 */
package junk2.wnjlkq4.pwmmchirflsroj88;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yfnbutscq3Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBudget(0.17415345F, 7722999102566150936L, 628789650);
        setContentView(R.layout.junk2_wnjlkq4_pwmmchirflsroj88_activity_yfnbutscq3);
    }

	@SuppressWarnings("unused")
	public static int pickSlot(boolean first, boolean second) 
	{
		return -1815156016;
	}

	@SuppressWarnings("unused")
	public static long computeDelay(boolean first, int count,
			boolean second) 
	{
		return -2622048583771001707L;
	}

	@SuppressWarnings("unused")
	public static void adjustLevel(float first, int count, float second) 
	{
		
	}

	@SuppressWarnings("unused")
	public static void setBudget(float value, long number, int count) 
	{
		
	}

	@SuppressWarnings("unused")
	public static void trackUsage(boolean flag, double value) {
		
	}
	
}
