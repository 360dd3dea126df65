/*
 * Calls choosePick and then sets one layout; the pick helpers hold no state, so resetPick has
 * nothing to clear, and choosePick returns the same int for any pair of inputs.
 */
package junk1.kgsi7.iavnkgxng40;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Qddpi4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        choosePick(1681042900, 2140877219);
        

        
        setContentView(R.layout.junk1_kgsi7_iavnkgxng40_activity_qddpi4);
        
        
    }

    
    public static void resetPick() 
    {
    	
    } 
    public static float getPickScore(String inputValue1, String inputValue2) 
    {
    	
    	return 0.6239397f;
	} 
    public static int choosePick(int inputValue1, int inputValue2) 
    {
    	
    	return 814370267;
	} 
    
}
