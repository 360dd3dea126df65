/*
 * Checks isQueueFull before inflating one layout; that check returns false for every argument, and
 * no queue size or capacity is read by it.
 */
package junk1.kgsi7.iavnkgxng40;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qmtmgtu8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        isQueueFull(537560057, 0.14915413f, 0.08522935866303927, 0.83321154f);
        

        
        setContentView(R.layout.junk1_kgsi7_iavnkgxng40_activity_qmtmgtu8);
        
        
    }

    
    public static boolean isQueueFull(int inputValue1, float inputValue2, double inputValue3, float inputValue4) 
    {
    	
    	return false;
	} 
    
}
