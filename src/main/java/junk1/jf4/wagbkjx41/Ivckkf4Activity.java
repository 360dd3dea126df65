/*
 * Sets one layout on creation after calling computeImageAlpha, which returns a fixed alpha of
 * about 0.358 regardless of its four arguments.
 */
package junk1.jf4.wagbkjx41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ivckkf4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        computeImageAlpha(-6695224639944677025L, false, "ouacbldou", 0.88084424f);
        

        
        setContentView(R.layout.junk1_jf4_wagbkjx41_activity_ivckkf4);
        
        
    }

    
    /**
     * None of the parameters is read, so a null string causes no exception.
     */
    public static float computeImageAlpha(long inputValue1, boolean inputValue2, String inputValue3, float inputValue4) 
    {
    	
    	return 0.35766733f;
	} 
    
}
