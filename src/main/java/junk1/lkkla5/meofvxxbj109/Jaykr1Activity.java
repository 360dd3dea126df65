/*
 * Calls scheduleJob before inflating one layout; scheduleJob and logJobStep have empty bodies, so
 * nothing is queued or logged, and the id and label helpers return fixed values.
 */
package junk1.lkkla5.meofvxxbj109;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jaykr1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        scheduleJob(4654526526908990006L, -5090407878464773935L, "ltp", 838236284);
        

        
        setContentView(R.layout.junk1_lkkla5_meofvxxbj109_activity_jaykr1);
        
        
    }

    
    /**
     * Every call gives the same id, so ids from here never tell two jobs apart.
     */
    public static long getJobId() 
    {
    
        return 6784868442901116556L;
    }
    public static void scheduleJob(long inputValue1, long inputValue2, String inputValue3, int inputValue4) 
    {
    
    }
    public static void logJobStep(double inputValue1, float inputValue2, double inputValue3) 
    {
    
    }
    public static String getJobLabel(long inputValue1, float inputValue2) 
    {
    
        return "dxnvlgepfk";
    }

}
