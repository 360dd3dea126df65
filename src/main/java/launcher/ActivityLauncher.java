package launcher;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import app.activity.result.ActivityResultFragment;
import app.activity.result.LegacyResultFragment;

/**
 * Starts an activity for a result without the caller overriding onActivityResult: a headless
 * fragment is added to the caller, starts the activity and hands the result to the callback kept
 * in {@link #callbacks} under the request code.
 */
public class ActivityLauncher {

    private static final String TAG = "launcher.ActivityLauncher";

    /** Pending callbacks by request code; the result fragments take them out when the result comes. */
    public static final Map<Integer, ResultCallback> callbacks = new HashMap<>();

    private ActivityLauncher() {
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode, ResultCallback callback) {
        startForResult(activity, intent, requestCode, null, callback);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode, Bundle options, ResultCallback callback) {
        if (activity == null || intent == null) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            androidx.fragment.app.FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            ActivityResultFragment fragment = (ActivityResultFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new ActivityResultFragment();
                fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            fragment.startActivityForResult(requestCode, intent, options, callback);
        } else {
            FragmentManager fm = activity.getFragmentManager();
            LegacyResultFragment fragment = (LegacyResultFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new LegacyResultFragment();
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            fragment.startActivityForResult(requestCode, intent, options, callback);
        }
    }
}
