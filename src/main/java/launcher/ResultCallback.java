package launcher;

import android.content.Intent;

/**
 * Receives the result of an activity started through ActivityLauncher.
 */
public interface ResultCallback {
    void onResult(int resultCode, Intent data);
}
