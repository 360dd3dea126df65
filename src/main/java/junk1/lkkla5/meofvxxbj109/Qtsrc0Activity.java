/*
 * Calls getTicketCode before setting one layout; the ticket helpers each return a constant, so
 * isTicketValid is false for every ticket, the code and label strings never vary, and expiry and
 * scale do not depend on their inputs.
 */
package junk1.lkkla5.meofvxxbj109;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qtsrc0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getTicketCode(-173615205, "kiwmrfedo", 190913923702106164L);
        

        
        setContentView(R.layout.junk1_lkkla5_meofvxxbj109_activity_qtsrc0);
        
        
    }

    
    public static boolean isTicketValid(float inputValue1, int inputValue2, int inputValue3) 
    {
    	
    	return false;
	} 
    public static double computeTicketScale(long inputValue1, boolean inputValue2) 
    {
    	
    	return 0.2704916732687538;
	} 
    public static String getTicketLabel(int inputValue1, String inputValue2) 
    {
    	
    	return "ersjducov";
	} 
    /**
     * The expiry is a fixed negative long regardless of the timestamp, weight and text passed.
     */
    public static long getTicketExpiry(long inputValue1, float inputValue2, String inputValue3) 
    {
    	
    	return -4443476343161894603L;
	} 
    public static String getTicketCode(int inputValue1, String inputValue2, long inputValue3) 
    {
    	
    	return "jihyytb";
	} 
    
}
