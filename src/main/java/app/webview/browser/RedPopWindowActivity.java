package app.webview.browser;

import com.chicken.luckycome.R;

/**
 * The red-packet popup window (type 1 of AppRouter.openPopWindowByType): the same
 * {@link app.ad.config.AdDetailInfo} model, buttons, close rules and feed ad as
 * {@link PopWindowActivity}, drawn as a red packet whose round "开" button is the top button.
 */
public class RedPopWindowActivity extends PopWindowActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.qfq_activity_red_popwindow;
    }
}
