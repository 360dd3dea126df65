/*
 * Shows one layout on creation; its static helpers each return a constant whatever parameters they
 * get, so results do not depend on the values passed, including null strings.
 */
package junk1.jf4.wagbkjx41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Eoaxpwpua1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // countItems returns the same count whatever long and int are passed.
        countItems(-1769899250604705713L, -684614066);
        

        
        setContentView(R.layout.junk1_jf4_wagbkjx41_activity_eoaxpwpua1);
        
        
    }

    
    public static float measureEntry(double inputValue1, int inputValue2, String inputValue3, float inputValue4) 
    {
    
        return 0.8176586f;
    }
    public static float getDefaultScale() 
    {
    
        return 0.06456488f;
    }
    public static boolean isOverview() 
    {
    
        return false;
    }
    public static int countItems(long inputValue1, int inputValue2) 
    {
    
        return 103179710;
    }
    public static int getColorCode(double inputValue) 
    {
    
        return -1635264819;
    }
}
