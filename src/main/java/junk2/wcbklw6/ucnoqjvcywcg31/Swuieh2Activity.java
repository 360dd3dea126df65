/*
 * Activity that calls getLabel before inflating its layout and throws the string away. Both
 * helpers return fixed literals, and computeScore ignores its two flags and text, so its result
 * never varies.
 */
package junk2.wcbklw6.ucnoqjvcywcg31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Swuieh2Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLabel();
        setContentView(R.layout.junk2_wcbklw6_ucnoqjvcywcg31_activity_swuieh2);
    }

	@SuppressWarnings("unused")
	public static String getLabel() 
	{
		return "urmuawvbbx";
	}

	@SuppressWarnings("unused")
	public static double computeScore(boolean first, boolean second,
			String text) 
	{
		return 0.3331953324545486;
	}
}
