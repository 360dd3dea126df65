/*
 * Sets one layout on creation, then calls computeJoinKey, which returns the same negative long for
 * any booleans and string; getJoinDelay likewise returns a fixed float.
 */
package junk1.kgsi7.iavnkgxng40;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jghbijis3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.junk1_kgsi7_iavnkgxng40_activity_jghbijis3);
        
        computeJoinKey(false, true, "ufsy", false);
        
    }

    
    public static float getJoinDelay(int inputValue1, boolean inputValue2, long inputValue3) 
    {
    
        return 0.7364443f;
    }
    /**
     * The string parameter is never read, so null is accepted.
     */
    public static long computeJoinKey(boolean inputValue1, boolean inputValue2, String inputValue3, boolean inputValue4) 
    {
    
        return -1500848516698202058L;
    }
}
