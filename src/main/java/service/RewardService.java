package service;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Status bar set-up for one activity, applied by {@link #init()}:
 * {@code RewardService.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.black)
 * .statusBarDarkFont(false).init()}.
 */
public final class RewardService {

    private final Activity activity;
    private boolean fitsSystemWindows;
    private int statusBarColorRes;
    private boolean darkFont;

    private RewardService(Activity activity) {
        this.activity = activity;
        reset();
    }

    public static RewardService with(Activity activity) {
        return new RewardService(activity);
    }

    /**
     * Back to the defaults: no fitting, the theme's status bar colour, light icons.
     */
    public RewardService reset() {
        fitsSystemWindows = false;
        statusBarColorRes = 0;
        darkFont = false;
        return this;
    }

    public RewardService fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public RewardService statusBarColor(@ColorRes int colorRes) {
        this.statusBarColorRes = colorRes;
        return this;
    }

    /**
     * Dark icons and text in the status bar, for light backgrounds.
     */
    public RewardService statusBarDarkFont(boolean dark) {
        this.darkFont = dark;
        return this;
    }

    public void init() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitsSystemWindows);
            root.requestApplyInsets();
        }
    }
}
