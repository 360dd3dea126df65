package app.ads2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.popup.RewardTipView;

/**
 * The reward-tips overlay shown over a playing reward video (template.showRewardVideoTips "1"):
 * attached to the activity first, shown with the video, hidden on an error, released on a skip and
 * disposed on close.
 */
public class FloatingViewCallbacks {
    private Activity activity;
    private RewardTipView tipView;

    public void onActivityAttached(Activity activity) {
        this.activity = activity;
    }

    public void showOverlay() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (tipView == null) {
            View content = activity.findViewById(android.R.id.content);
            if (!(content instanceof ViewGroup)) {
                return;
            }
            tipView = new RewardTipView(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END);
            ((ViewGroup) content).addView(tipView, lp);
        }
        tipView.setVisibility(View.VISIBLE);
    }

    public void hideOverlay() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    public void releaseOverlay() {
        if (tipView != null && tipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
        tipView = null;
    }

    public void dispose() {
        releaseOverlay();
        activity = null;
    }

    /** The video showed: the tips appear. */
    public void onShow() {
        showOverlay();
    }

    /** The video closed: the overlay goes for good. */
    public void onDetach() {
        dispose();
    }

    public void onError() {
        hideOverlay();
    }

    public void onSkip() {
        releaseOverlay();
    }
}
