package dravirel.wqudqfnqb3.jkhlplfnt2.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Activity twin of {@link BaseFragment2}: sets the window up from the hooks below, sets the
 * content from {@link #getLayoutId()} (nothing when it is 0) and then calls {@link #initView}.
 * Pending posts on {@link #handler} are dropped when the screen is destroyed.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    /** This screen, for callbacks that may outlive it. */
    public WeakReference<Activity> activityRef;
    /** Main-thread handler for delayed steps; cleared in onDestroy. */
    public Handler handler = new Handler(Looper.getMainLooper());
    /** Root view of the layout set from {@link #getLayoutId()}; null when none was set. */
    public View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int theme = getThemeResId() != 0 ? getThemeResId() : getDialogStyle();
        if (theme != 0) {
            setTheme(theme);
        }
        if (!shouldShowTitle()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        setupWindow(getWindow());
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ViewGroup content = findViewById(android.R.id.content);
            contentView = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
        }
        initView(savedInstanceState);
    }

    private void setupWindow(Window window) {
        if (window == null) {
            return;
        }
        if (useFullScreen() || isFullScreen()) {
            // Content is laid out behind a see-through status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (getWindowFlags() != 0) {
            window.addFlags(getWindowFlags());
        }
        if (isTransparent()) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (getAnimationStyle() != 0) {
            window.setWindowAnimations(getAnimationStyle());
        }
    }

    /** Layout of the screen; 0 sets no content. Defaults to {@link #getLayoutRes()}. */
    @LayoutRes
    public int getLayoutId() {
        return getLayoutRes();
    }

    /** Second name for the layout hook; 0 when the subclass sets its content itself. */
    @LayoutRes
    public int getLayoutRes() {
        return 0;
    }

    /** Called once the content is set. Defaults to {@link #initViews(Bundle)}. */
    public void initView(@Nullable Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    /** Second name for the set-up hook. */
    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    /** Lays the content out behind a transparent status bar. */
    public boolean useFullScreen() {
        return false;
    }

    /** Same as {@link #useFullScreen()}. */
    public boolean isFullScreen() {
        return false;
    }

    /** Extra WindowManager.LayoutParams flags for the window; 0 adds none. */
    public int getWindowFlags() {
        return 0;
    }

    /** Window animation style; 0 keeps the theme's. */
    public int getAnimationStyle() {
        return 0;
    }

    /** Gives the window a transparent background (dialog-like screens). */
    public boolean isTransparent() {
        return false;
    }

    /** Theme applied before the window is created; 0 keeps the manifest theme. */
    public int getThemeResId() {
        return 0;
    }

    /** Dialog theme, used when {@link #getThemeResId()} is 0; 0 keeps the manifest theme. */
    public int getDialogStyle() {
        return 0;
    }

    /** False removes the window title (action bar). */
    public boolean shouldShowTitle() {
        return true;
    }

    /** True makes the back key do nothing. */
    public boolean isBackBlocked() {
        return false;
    }

    /** Whether the screen may be closed by its close control. */
    public boolean isCloseEnabled() {
        return true;
    }

    /** Whether the screen closes by itself once its countdown ends. */
    public boolean isAutoDismiss() {
        return false;
    }

    /** Kind of dialog this screen is (0 = plain). */
    public int getDialogType() {
        return 0;
    }

    /** Extra count shown by the screen (0 = none). */
    public int getExtraCount() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        if (isBackBlocked()) {
            return;
        }
        super.onBackPressed();
    }

    /** Sets the text of the TextView with this id; returns it, or null when the layout lacks it. */
    public TextView setText(@IdRes int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            return (TextView) view;
        }
        return null;
    }

    /** Same as {@link #setText(int, CharSequence)}. */
    public TextView setTextById(@IdRes int id, CharSequence text) {
        return setText(id, text);
    }

    /** Hook run from a subclass's onStart once the screen is visible; nothing by default. */
    public void afterStart() {
    }

    public boolean isFinishedOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
