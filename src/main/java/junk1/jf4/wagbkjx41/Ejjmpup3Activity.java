/*
 * Inflates one layout on creation and defines static getters that return fixed values with no
 * fields or inputs behind them, so every call gives the same answer.
 */
package junk1.jf4.wagbkjx41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ejjmpup3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        isEmpty();
        

        
        setContentView(R.layout.junk1_jf4_wagbkjx41_activity_ejjmpup3);
        
        
    }

    
    public static long getTimeoutMillis() 
    {
    	
    	return -4501949159430210576L;
	} 
    public static float getPadding(boolean inputValue) 
    {
    	
    	return 0.35529214f;
	} 
    /**
     * Returns false on every call, so the call in onCreate never changes what happens next.
     */
    public static boolean isEmpty() 
    {
    	
    	return false;
	} 
    public static double getRatio() 
    {
    	
    	return 0.4245614545387333;
	} 
    
}
