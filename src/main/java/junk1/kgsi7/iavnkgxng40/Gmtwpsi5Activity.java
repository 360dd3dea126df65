/*
 * Inflates one layout on creation and then calls getCellWidth; the static grid and menu helpers
 * each return a constant whatever arguments they get and share no state, so they can be called in
 * any order.
 */
package junk1.kgsi7.iavnkgxng40;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gmtwpsi5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.junk1_kgsi7_iavnkgxng40_activity_gmtwpsi5);
        
        getCellWidth(-5928020451193504619L, -1721520812, 0.9211170541855702, "ouychcbca");
        
    }

    
    public static int getColumnCount() 
    {
    
        return 445041669;
    }
    /**
     * Both menu text helpers return a fixed string whatever numbers are passed.
     */
    public static String getMenuTitle(float inputValue1, double inputValue2, long inputValue3, long inputValue4) 
    {
    
        return "epteakxi";
    }
    public static String getMenuSubtitle(boolean inputValue1, long inputValue2, int inputValue3, int inputValue4) 
    {
    
        return "uhqnhqnf";
    }
    public static float getCellWidth(long inputValue1, int inputValue2, double inputValue3, String inputValue4) 
    {
    
        return 0.42842746f;
    }
}
