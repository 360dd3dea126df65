package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The page toasts the JS bridge shows with QFQ.showToastWithType: type 2 reports a reward
 * received (green), type 3 a reward that could not be received (red). The toast sits in the
 * middle of the content view and removes itself after two seconds. show may be called from any
 * thread; the view work is posted to the parent's thread.
 */
public class ToastViewImpl implements ToastView {
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_FAIL = 3;
    private static final long DURATION_MS = 2000;

    private ViewGroup parent;

    @Override
    public void attach(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public void show(final int type) {
        final ViewGroup container = parent;
        if (container == null) {
            return;
        }
        container.post(() -> {
            final TextView toast = buildToast(container.getContext(), type);
            container.addView(toast, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            container.postDelayed(() -> container.removeView(toast), DURATION_MS);
        });
    }

    private static TextView buildToast(Context context, int type) {
        boolean success = type == TYPE_SUCCESS;
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(success ? "奖励已到账" : "领取失败，请稍后再试");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        int horizontal = (int) (20 * density);
        int vertical = (int) (12 * density);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(success ? 0xE02E9E4F : 0xE0D84339);
        textView.setBackground(background);
        return textView;
    }
}
