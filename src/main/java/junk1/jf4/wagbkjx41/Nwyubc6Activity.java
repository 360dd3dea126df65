/*
 * Inflates one layout on creation, then calls isNoticeVisible, which returns true for either
 * argument, so the call cannot alter the screen.
 */
package junk1.jf4.wagbkjx41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nwyubc6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.junk1_jf4_wagbkjx41_activity_nwyubc6);
        
        isNoticeVisible(true);
        
    }

    
    public static boolean isNoticeVisible(boolean inputValue) 
    {
    	
    	return true;
	} 
    
}
