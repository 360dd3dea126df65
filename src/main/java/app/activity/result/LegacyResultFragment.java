/*
 * Does the same request-code callback routing on the platform android.app.Fragment. A callback
 * stored in ActivityLauncher.callbacks is run when the matching result arrives and is then
 * dropped. The static helpers called along the way either have empty bodies or return fixed
 * values.
 */
package app.activity.result;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import launcher.ActivityLauncher;
import launcher.ResultCallback;

public class LegacyResultFragment extends Fragment {
    @Override // android.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lookup comes before the null check, so an unknown request code only reaches the
        // logEvent call and then returns.
        ResultCallback callback = ActivityLauncher.callbacks.get(requestCode);
        logEvent("kemp");
        if (callback != null) {
            callback.onResult(resultCode, data);
            trackResult("wtufjrvdr", 0.20066357f, 1978338767, 1613864965);
            // Removing the entry makes each callback one-shot, so a later delivery for the same
            // code finds nothing.
            ActivityLauncher.callbacks.remove(requestCode);
        }
    }

    public void startActivityForResult(int requestCode, Intent intent, Bundle bundle, ResultCallback callback) {
        // A pending request under the same code loses its callback here, because put overwrites
        // it.
        ActivityLauncher.callbacks.put(requestCode, callback);
        logEvent("ckyudot");
        startActivityForResult(intent, requestCode, bundle);
    }

    /**
     * This and the static helpers below return the same fixed value whatever their arguments.
     */
    public static long defaultTimeout() {
        return -4335737256328035908L;
    }

    public static void logEvent(String event) {
    }

    public static boolean isFeatureEnabled(float ratio, String tag, long stamp) {
        return true;
    }

    public static int lookupCode(String key, float ratio) {
        return 928329665;
    }

    public static double trackResult(String event, float ratio, int count, int level) {
        return 0.9431610517401319d;
    }
}
