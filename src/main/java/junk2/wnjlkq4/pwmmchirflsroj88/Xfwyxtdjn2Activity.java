/*
 * Activity that calls compareStamps on two fixed longs before inflating its layout, ignoring the
 * outcome. compareStamps returns one fixed int whichever stamps it gets, and buildMessage and
 * describeMode likewise return constant strings for any input.
 */
package junk2.wnjlkq4.pwmmchirflsroj88;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xfwyxtdjn2Activity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compareStamps(-2828176707409493795L, -675212032783376075L);
        setContentView(R.layout.junk2_wnjlkq4_pwmmchirflsroj88_activity_xfwyxtdjn2);
    }

	@SuppressWarnings("unused")
	public static int compareStamps(long first, long second) {
		return -1581968909;
	}

	@SuppressWarnings("unused")
	public static String buildMessage(long number, int count, double value,
			String text) {
		return "punltk";
	}

	@SuppressWarnings("unused")
	public static String describeMode(boolean flag, long number) 
	{
		return "ojcr";
	}
}
