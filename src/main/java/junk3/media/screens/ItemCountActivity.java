/*
 * Shows a fixed layout in onCreate after calling getItemCount, which returns the same int every
 * time and reads no state.
 */
package junk3.media.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ItemCountActivity extends Activity {
    public static int getItemCount() {
        return 380133745;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getItemCount();
        setContentView(R.layout.junk3_ii9_pxduxlonhub64_activity_rgcngsdhk5);
    }
}
