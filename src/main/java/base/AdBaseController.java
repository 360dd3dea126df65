package base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Base of the page bridges: keeps its host (an activity, or a fragment and its activity) only
 * weakly, so a page script cannot keep a closed screen alive, and runs work for the page on the
 * host's UI thread while the host is still alive.
 */
public class AdBaseController {

    /** Work to run on the host activity's UI thread. */
    public interface ActivityTask {
        void run(Activity activity);
    }

    public WeakReference<Activity> activityRef;
    public WeakReference<Fragment> fragmentRef;

    public AdBaseController(Activity activity) {
        this(activity, null);
    }

    public AdBaseController(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /** The host activity: the fragment's current activity when a fragment hosts the page. */
    public Activity getHostActivity() {
        Fragment fragment = fragmentRef.get();
        if (fragment != null && fragment.getActivity() != null) {
            return fragment.getActivity();
        }
        return activityRef.get();
    }

    /** Runs the task on the host's UI thread; dropped when the host is finishing or destroyed. */
    public void runOnActivity(ActivityTask task) {
        final Activity activity = getHostActivity();
        if (activity == null || task == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                task.run(activity);
            }
        });
    }
}
