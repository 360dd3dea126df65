package widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading overlay over an activity's content (spinner and message in a dark rounded box),
 * which also blocks touches on the page below. One overlay per activity: show again only updates
 * the message. Safe to call from any thread (the JS bridge calls it from the JS thread).
 */
public final class LoadingHelper {
    private static final String TAG_OVERLAY = "widget_loading_overlay";
    private static final String DEFAULT_MESSAGE = "加载中...";
    private static final LoadingHelper INSTANCE = new LoadingHelper();

    private LoadingHelper() {
    }

    public static LoadingHelper getInstance() {
        return INSTANCE;
    }

    public void show(final Activity activity, final String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            String text = TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message;
            View existing = content.findViewWithTag(TAG_OVERLAY);
            if (existing != null) {
                TextView textView = existing.findViewWithTag(TAG_OVERLAY + "_text");
                if (textView != null) {
                    textView.setText(text);
                }
                existing.setVisibility(View.VISIBLE);
                return;
            }
            content.addView(buildOverlay(activity, text),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    public void hide(final Activity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            View existing = content.findViewWithTag(TAG_OVERLAY);
            if (existing != null) {
                content.removeView(existing);
            }
        });
    }

    private static View buildOverlay(Activity activity, String text) {
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setTag(TAG_OVERLAY);
        overlay.setClickable(true);
        overlay.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(activity, 16);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(activity, 8));
        background.setColor(0xC0000000);
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(activity);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(activity, 36), dp(activity, 36)));

        TextView textView = new TextView(activity);
        textView.setTag(TAG_OVERLAY + "_text");
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(activity, 8);
        box.addView(textView, textParams);

        overlay.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return overlay;
    }

    private static int dp(Activity activity, float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
