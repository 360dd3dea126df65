/*
 * Calls getUploadId and then inflates one layout; the upload helpers return constants, so the id,
 * progress and chunk size stay the same for any inputs and track no transfer.
 */
package junk1.lkkla5.meofvxxbj109;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Muxcvntl2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getUploadId(0.3319702f, "bjbnojf", -1189986378);
        

        
        setContentView(R.layout.junk1_lkkla5_meofvxxbj109_activity_muxcvntl2);
        
        
    }

    
    /**
     * The progress value is fixed, so it never advances between calls.
     */
    public static float computeUploadProgress(int inputValue1, String inputValue2, double inputValue3) 
    {
    
        return 0.022961915f;
    }
    public static long getUploadId(float inputValue1, String inputValue2, int inputValue3) 
    {
    
        return 385397304609929975L;
    }
    public static long getChunkSize(double inputValue) 
    {
    
        return 7531438088505162664L;
    }
}
