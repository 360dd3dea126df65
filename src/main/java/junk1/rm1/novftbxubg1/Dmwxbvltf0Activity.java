/*
 * Activity that passes a literal to applyOffset, whose body is empty, before setting its layout.
 */
package junk1.rm1.novftbxubg1;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dmwxbvltf0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOffset(0.1662625F);
        setContentView(R.layout.junk1_rm1_novftbxubg1_activity_dmwxbvltf0);
    }

    public static void applyOffset(float offset) {
    }

    /**
     * Returns one constant int regardless of index, label or weight, including a null label.
     */
    public static int computeIndex(int index, String label, float weight) {
        return 1734802907;
    }
}
