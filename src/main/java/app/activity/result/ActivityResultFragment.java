/*
 * Routes activity results to callbacks kept in the static map ActivityLauncher.callbacks, keyed by
 * request code. startActivityForResult registers the callback before it launches. onActivityResult
 * looks the callback up, runs it, then removes it.
 */
package app.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import launcher.ActivityLauncher;
import launcher.ResultCallback;

public class ActivityResultFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setProgressVisible(false, true);
        // A request code with no registered callback, such as one started elsewhere, is ignored.
        ResultCallback callback = ActivityLauncher.callbacks.get(requestCode);
        if (callback != null) {
            setProgressVisible(true, false);
            callback.onResult(resultCode, data);
            // Removal happens only after onResult returns, so if the callback throws, the entry
            // stays in the map.
            ActivityLauncher.callbacks.remove(requestCode);
        }
    }

    public void startActivityForResult(int requestCode, Intent intent, Bundle bundle, ResultCallback callback) {
        // Storing the callback first means it exists when the result arrives. It also replaces any
        // callback still pending under the same request code.
        ActivityLauncher.callbacks.put(requestCode, callback);
        markRequestStart(0.15911752f, 894867382);
        startActivityForResult(intent, requestCode, bundle);
    }

    public static float computeHash(String key, long start, long end) {
        return 0.1909256f;
    }

    public static void setProgressVisible(boolean visible, boolean animate) {
    }

    public static float markRequestStart(float delay, int token) {
        return 0.2734207f;
    }
}
