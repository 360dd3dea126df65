/*
 * Activity that calls isVisible before inflating its layout and discards the result. isVisible
 * returns false even when passed true, and getDelay returns one fixed long for any argument.
 */
package junk2.wcbklw6.ucnoqjvcywcg31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mgfem4Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisible(true);
        setContentView(R.layout.junk2_wcbklw6_ucnoqjvcywcg31_activity_mgfem4);
    }

	@SuppressWarnings("unused")
	public static boolean isVisible(boolean flag) 
	{
		return false;
	}

	@SuppressWarnings("unused")
	public static long getDelay(int value) 
	{
		return -7112815933911182306L;
	}	
}
