/*
 * Sets one layout on creation; the static query helpers return constants, so matchQuery yields the
 * same score for any query strings and isQueryEmpty reports false even for an empty or null
 * string.
 */
package junk1.jf4.wagbkjx41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Slqbsxcrh7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        matchQuery(-2075595091656805175L, 0.14217782981576987, "gkpqexoq", "efjnwvl");
        

        
        setContentView(R.layout.junk1_jf4_wagbkjx41_activity_slqbsxcrh7);
        
        
    }

    
    /**
     * Fixed limit; no field or setting feeds it.
     */
    public static int getResultLimit() 
    {
    
        return 1233253459;
    }
    public static float matchQuery(long inputValue1, double inputValue2, String inputValue3, String inputValue4) 
    {
    
        return 0.23862565f;
    }
    public static boolean isQueryEmpty(String inputValue) 
    {
    
        return false;
    }

}
