/*
 * Activity that calls getSpeed, discards the constant float, and then inflates its layout. isOpen
 * always returns true and clearState has an empty body, so no helper holds or resets any state.
 */
package junk2.wcbklw6.ucnoqjvcywcg31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Yyxgfdppc5Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSpeed();
        setContentView(R.layout.junk2_wcbklw6_ucnoqjvcywcg31_activity_yyxgfdppc5);
    }

	@SuppressWarnings("unused")
	public static boolean isOpen() {
		return true;
	}

	@SuppressWarnings("unused")
	public static void clearState() 
	{
		
	}
	
	@SuppressWarnings("unused")
	public static float getSpeed() 
	{
		return 0.95510024F;
	}	
}
