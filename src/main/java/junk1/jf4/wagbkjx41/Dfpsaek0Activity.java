/*
 * Sets one layout on creation; the two static checks return fixed booleans, false and true, for
 * any arguments.
 */
package junk1.jf4.wagbkjx41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dfpsaek0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Called before setContentView, which works here because isFormValid reads no view and so
        // needs no inflated layout.
        isFormValid(0.46573735493666535);
        

        
        setContentView(R.layout.junk1_jf4_wagbkjx41_activity_dfpsaek0);
        
        
    }

    
    public static boolean isFormValid(double inputValue) 
    {
    	
    	return false;
	} 
    public static boolean checkEntry(float inputValue1, int inputValue2, float inputValue3, String inputValue4) 
    {
    	
    	return true;
	} 
    
}
