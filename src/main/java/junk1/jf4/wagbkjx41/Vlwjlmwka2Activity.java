/*
 * Shows one layout on creation and then calls computeLogScore; both static helpers return fixed
 * values, a score and a text, independent of their float, double or boolean arguments.
 */
package junk1.jf4.wagbkjx41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vlwjlmwka2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.junk1_jf4_wagbkjx41_activity_vlwjlmwka2);
        
        computeLogScore(0.8807842105389031, false);
        
    }

    
    public static String formatLogLine(float inputValue1, float inputValue2) 
    {
    
        return "xqwiohkky";
    }
    public static double computeLogScore(double inputValue, boolean inputValue2) 
    {
    
        return 0.7888670629287838;
    }

}
