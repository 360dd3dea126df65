/*
 * Shows one layout on creation after calling getArchiveSlots; the static archive and file helpers
 * return constants and read no arguments, so isArchiveOpen and isFileLocked always report true and
 * isFileValid always reports false.
 */
package junk1.lkkla5.meofvxxbj109;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Faavrdll8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getArchiveSlots(0.8275429180804543, 0.18745548f);
        

        
        setContentView(R.layout.junk1_lkkla5_meofvxxbj109_activity_faavrdll8);
        
        
    }

    
    public static boolean isFileValid(float inputValue1, float inputValue2, float inputValue3) 
    {
    	
    	return false;
	} 
    public static boolean isArchiveOpen(long inputValue1, int inputValue2) 
    {
    	
    	return true;
	} 
    /**
     * Returns the same negative int for any ratio and weight passed.
     */
    public static int getArchiveSlots(double inputValue1, float inputValue2) 
    {
    	
    	return -1851909262;
	} 
    public static double getArchiveRatio(long inputValue1, boolean inputValue2, long inputValue3) 
    {
    	
    	return 0.8308473325030794;
	} 
    public static boolean isFileLocked(double inputValue1, double inputValue2, String inputValue3) 
    {
    	
    	return true;
	} 
    
}
