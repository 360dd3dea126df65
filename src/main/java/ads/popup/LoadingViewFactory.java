/*
 * Supplies the Gloading library with its loading-status view. getView reuses the view it is handed
 * when that view is already a GlobalLoadingStatusView, otherwise builds a new one from the
 * holder's context and retry task, then applies the requested state. The view fills its parent and
 * centres a rounded, semi-transparent black box holding a small spinner and the text "加载中". Its
 * root is clickable and focusable, so it takes the touches that would otherwise reach views
 * beneath it while loading shows. setState only ever hides the view, and only for state 2.
 */
package ads.popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.android.loading.Gloading;

import app.ads2.DisplayUtils;

/**
 * Adapter registered with Gloading; each call to getView returns the view to show for the given
 * state.
 */
public class LoadingViewFactory implements Gloading.Adapter {
    @Override
    public View getView(Gloading.Holder controller, View showCreateLoadingView, int state) {
        GlobalLoadingStatusView createtLoadingView = null;

        // instanceof is false for null and for any other view type, so both cases fall through to
        // creating a fresh view below.
        if (showCreateLoadingView instanceof GlobalLoadingStatusView) {
            createtLoadingView = (GlobalLoadingStatusView )showCreateLoadingView;
        }

        if (createtLoadingView == null) {
            createtLoadingView = new GlobalLoadingStatusView(controller.getContext(), controller.getRetryTask());
        }

        // Reused views get their state applied too; since setState never sets VISIBLE, a view
        // hidden once stays hidden when it is reused for a later state.
        createtLoadingView.setState(state);
        return createtLoadingView;
    }
    /**
     * Non-static inner class, so each instance holds a reference to the factory that created it.
     */
    public class GlobalLoadingStatusView extends LinearLayout{
        public GlobalLoadingStatusView(Context context, Runnable retryAction) {
            super(context);

            // 设置父容器为垂直方向
            setOrientation(LinearLayout.VERTICAL);
            // 子控件水平居中
            setGravity(Gravity.CENTER_HORIZONTAL);
            addView(buildLayout(context));
        }

        /**
         * 创建根布局
         *
         * @param context 上下文
         * @return 根布局
         */
        private View buildLayout(Context context) {
            RelativeLayout rl = new RelativeLayout(context);
            // -1 is MATCH_PARENT for both sides, so the overlay covers the whole parent and the
            // box below can be centred in it.
            RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
            rl.setLayoutParams(rlLayoutParams);

            // 半透明背景容器
            GradientDrawable bgDrawable = new GradientDrawable();
            // 设置圆角
            bgDrawable.setCornerRadius(DisplayUtils.dipToPx(context, 6));
            // 设置颜色
            bgDrawable.setColor(0xC0000000);
            LinearLayout bgLl = new LinearLayout(context);
            bgLl.setBackground(bgDrawable);
            bgLl.setOrientation(LinearLayout.HORIZONTAL);
            bgLl.setPadding(DisplayUtils.dipToPx(context, 10), DisplayUtils.dipToPx(context, 10),
                    DisplayUtils.dipToPx(context, 10), DisplayUtils.dipToPx(context, 10));
            // -2 is WRAP_CONTENT, so the box sizes itself to the spinner and text plus its 10dp
            // padding.
            RelativeLayout.LayoutParams bgLlLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
            bgLlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bgLlLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            bgLl.setLayoutParams(bgLlLayoutParams);

            // 加载中
            ProgressBar pb = new ProgressBar(context, null, 0, android.R.style.Widget_Holo_Light_ProgressBar_Inverse);
            LinearLayout.LayoutParams pbLayoutParams = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(context, 25),
                    DisplayUtils.dipToPx(context, 25));
            pbLayoutParams.gravity = Gravity.CENTER;
            pbLayoutParams.setMargins(DisplayUtils.dipToPx(context, 5), 0, DisplayUtils.dipToPx(context, 5), 0);
            pb.setLayoutParams(pbLayoutParams);

            // 提示文案
            TextView tv = new TextView(context);
            // Width wraps the text while the height is fixed at 30dp, and gravity CENTER keeps the
            // text vertically centred in it.
            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(-2, DisplayUtils.dipToPx(context, 30));
            tv.setTextColor(0xffffffff);
            tv.setText("加载中");
            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(DisplayUtils.dipToPx(context, 5), 0, DisplayUtils.dipToPx(context, 5), 0);
            tv.setLayoutParams(tvLayoutParams);
            bgLl.addView(pb);
            bgLl.addView(tv);
            rl.addView(bgLl);
            // Clickable plus focusable makes the full-size root consume touches and key focus,
            // blocking the content underneath while it is shown.
            rl.setClickable(true);
            rl.setFocusableInTouchMode(true);
            rl.setFocusable(true);

            return rl;
        }

        /**
         * Only state 2 has an effect; every other value leaves the current visibility as it is.
         */
        public void setState(int state) {
            if (state == 2) {
                setVisibility(GONE);
            }
        }
    }
}
