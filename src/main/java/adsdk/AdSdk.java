package adsdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The ad SDK's helpers for a screen. createAdController gives the loading overlay an ad shows
 * while it loads: prepare puts a spinner over the activity, close takes it away.
 */
public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public AdController createAdController(Activity activity) {
        return new AdController(activity);
    }

    public static class AdController {
        private final Activity activity;
        private View overlay;

        AdController(Activity activity) {
            this.activity = activity;
        }

        public void prepare() {
            if (activity == null || activity.isFinishing() || overlay != null) {
                return;
            }
            View content = activity.findViewById(android.R.id.content);
            if (!(content instanceof ViewGroup)) {
                return;
            }
            ProgressBar bar = new ProgressBar(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ((ViewGroup) content).addView(bar, lp);
            overlay = bar;
        }

        public void close() {
            if (overlay != null && overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            overlay = null;
        }

        /** The ad answered (loaded, shown or failed): the overlay goes. */
        public void onEvent() {
            close();
        }

        public void cancel() {
            close();
        }

        public void dismiss() {
            close();
        }

        public void dispose() {
            close();
        }
    }
}
