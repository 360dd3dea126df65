/*
 * Calls getBannerText before inflating one layout; the banner helpers return a fixed text and a
 * fixed ratio, and computeBannerRatio does not read its string or long arguments.
 */
package junk1.kgsi7.iavnkgxng40;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mbqloa6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getBannerText();
        

        
        setContentView(R.layout.junk1_kgsi7_iavnkgxng40_activity_mbqloa6);
        
        
    }

    
    public static double computeBannerRatio(String inputValue1, long inputValue2) 
    {
    
        return 0.04511724895515856;
    }
    public static String getBannerText() 
    {
    
        return "scj";
    }
}
