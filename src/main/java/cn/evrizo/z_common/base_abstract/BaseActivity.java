/*
 * Base screen class that fixes window styling, orientation and a top inset before the layout is
 * shown, then hands start-up to a chain of overridable hooks. onCreate drives it in a set order:
 * transition and window flags before super.onCreate, then theme and orientation, then content,
 * status-bar padding, toolbar title, shared views and finally onInit. Many settings come as pairs
 * where one name forwards to another, so a subclass may override whichever name it uses.
 */
package cn.evrizo.z_common.base_abstract;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import screen.PrefsHelper;

import vch.qfq.z_common.R;
import vch.qqf.common.utils.QfqDensityUtil;

/**
 * Applies status bar styling, a fixed orientation and top padding, then calls onInit once the
 * layout is set.
 */
public abstract class BaseActivity extends AppCompatActivity{
    public WeakReference<BaseActivity> activityRef;
    // Subclasses give their layout and start-up under either name.
    public @LayoutRes int getLayoutResId() {
        // Zero is the default for all three layout names, so a subclass that overrides none of
        // them passes 0 to setContentView.
        return 0;
    }

    /**
     * onCreate reads only this method; it forwards to getContentLayoutId, which forwards to
     * getLayoutResId, so overriding any link of the chain sets the layout.
     */
    public @LayoutRes int getLayoutId() {
        return getContentLayoutId();
    }

    public @LayoutRes int getContentLayoutId() {
        return getLayoutResId();
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Runs every hook below in this fixed order at the end of onCreate, once views exist; a
     * subclass that overrides several gets them all, data first, then views, then page setup.
     */
    public void onInit(@Nullable Bundle savedInstanceState) {
        initData(savedInstanceState);
        // The start-up hook under the other names subclasses use; each subclass overrides one.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        setup(savedInstanceState);
        setupViews(savedInstanceState);
        onCreate2(savedInstanceState);
        onCreate3(savedInstanceState);
        onInitData(savedInstanceState);
        initPage(savedInstanceState);
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    public void setup(@Nullable Bundle savedInstanceState) {
    }

    public void setupViews(@Nullable Bundle savedInstanceState) {
    }

    public void onCreate2(@Nullable Bundle savedInstanceState) {
    }

    public void onCreate3(@Nullable Bundle savedInstanceState) {
    }

    public void onInitData(@Nullable Bundle savedInstanceState) {
    }

    public void initPage(@Nullable Bundle savedInstanceState) {
    }

    // Window and theme hooks under the names subclasses use. A non-zero theme is applied before
    // the content is set; a full-screen / immersive page gets no status-bar top padding.
    public int getThemeRes() {
        return 0;
    }

    public int getThemeResId() {
        return getThemeRes();
    }

    public int getThemeColor() {
        return 0;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isFullscreen() {
        return isFullScreen();
    }

    public boolean isImmersive() {
        return isFullscreen();
    }

    public boolean isStatusBarVisible() {
        return true;
    }

    public boolean isTransparentStatus() {
        return false;
    }

    /** Status-bar font mode: 1 = dark font on a light bar, 0 = default. */
    public int getStatusMode() {
        return 0;
    }

    public int getStatusBarMode() {
        return getStatusMode();
    }

    public int getStatusBarHeight() {
        return 0;
    }

    public int getNavBarHeight() {
        return 0;
    }

    public int getTitleResId() {
        return 0;
    }

    public String getPageTitle() {
        return getTitleResId() != 0 ? getString(getTitleResId()) : null;
    }

    public boolean isTouchOutsideEnabled() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    public boolean isTransitionDisabled() {
        return false;
    }

    /** The subclasses' name for {@link #uiHandler}; set before the init hooks run. */
    public Handler handler;

    /**
     * Navigation-bar style of the page; 0 = default.
     */
    public int getNavigationMode() {
        return 0;
    }
    /**
     * Created in onCreate on the thread running it, so posts from it run on the UI thread; null
     * before onCreate.
     */
    public Handler uiHandler;

    @Override
    public void finish() {
        // The transition override is issued right after finish so the closing animation of this
        // screen is suppressed.
        super.finish();
        if (shouldSkipTransition()) {
            overridePendingTransition(0, 0);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (shouldSkipTransition()) {
            overridePendingTransition(0, 0);
        }
        Window window = this.getWindow();
        if (window != null) {
            // These flags are set before super.onCreate, and the bar color comes from
            // getStatusBarColor, so a non-zero getThemeColor is honored from the start.
            int flag = 1280;
            window.getDecorView().setSystemUiVisibility(flag);
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getStatusBarColor());
        }
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<BaseActivity>(this);
        // The handler exists before any hook runs, so onInit and its callees may post to it;
        // handler and uiHandler point at the same object.
        uiHandler = new Handler();
        handler = uiHandler;
        if (getThemeResId() != 0) {
            setTheme(getThemeResId());
        }
        if (isTouchOutsideEnabled()) {
            setFinishOnTouchOutside(true);
        }
        // Mode 1 adds the light-status-bar bit on top of the flags already set rather than
        // replacing them.
        if (getStatusBarMode() == 1 && window != null) {
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // On API 26 with a translucent or floating window the orientation is cleared via
        // reflection, since setRequestedOrientation drops the request there anyway. Elsewhere a
        // request is made only when the current orientation differs, e.g. a landscape start with
        // the portrait default is switched.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {
            clearActivityOrientation();
        } else {
            if (this.getResources().getConfiguration().orientation != getDefaultOrientation()) {
                this.setRequestedOrientation(getDefaultOrientation());
            }
        }
        // The steps below look views up by id, so content must be set first; onInit runs last so
        // subclasses see a ready layout.
        setContentView(getLayoutId());
        setupStatusBarPadding();
        // getInitialTitle is null by default, so the toolbar is configured here only when a
        // subclass supplies a title; the back arrow is then wired too.
        if (!TextUtils.isEmpty(getInitialTitle())) {
            initToolbarTitle(getInitialTitle());
        }

        setupCommonViews();
        this.onInit(savedInstanceState);
    }

    public int getStatusBarColor() {
        if (getThemeColor() != 0) {
            return getThemeColor();
        }
        return getResources().getColor(R.color.main_theme_color);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so nothing posted to this
        // handler runs after the screen is destroyed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public boolean shouldSkipTransition() {
        return isTransitionDisabled();
    }

    @Override
    public Resources getResources() {
        // When the font scale is anything other than 1, resources come from a fresh default
        // configuration, so e.g. at 1.3 text still renders at 1.0. A new configuration context is
        // created on each such call.
        if (super.getResources().getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            Context context = createConfigurationContext(configuration);
            return context.getResources();
        } else {
            return super.getResources();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Drops every orientation request, including the one from onCreate, when running on API 26
        // with a translucent or floating window.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public int getDefaultOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public String getInitialTitle() { return null; }

    /**
     * Reads the platform's internal Window attribute set and calls the hidden static ActivityInfo
     * check through reflection; any failure is printed and answered with false, so orientation is
     * then requested normally.
     */
    private boolean isTranslucentOrFloating() {
        Class<?> styleableClass = null;
        try {
            styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowStyleable = (int[]) windowField.get(null);
            TypedArray typedArray = obtainStyledAttributes(windowStyleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            boolean result = (boolean) method.invoke(null, typedArray);
            typedArray.recycle();
            method.setAccessible(false);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置Activity的方向
     */
    private boolean clearActivityOrientation() {
        // Writes SCREEN_ORIENTATION_UNSPECIFIED straight into the activity's private ActivityInfo;
        // true when the field was found and written, false after a logged failure.
        try {
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isFinishedOrDestroyed() {
        return this.isFinishing() || this.isDestroyed();
    }

    public boolean isClosing() {
        return this.isFinishing() || this.isDestroyed();
    }

    public void cancelViewAnimation(View vClick) {
        if (vClick != null && vClick.getAnimation() != null) {
            vClick.getAnimation().cancel();
            vClick.clearAnimation();
        }
    }

    public TextView setTextViewText(@IdRes int id, CharSequence text) {
        TextView tv = (TextView) findViewById(id);
        tv.setText(text);
        return tv;
    }

    /** Key of this screen's popups: a popup opened under it is dismissed with the screen. */
    public String getPopKey() {
        return getClassName();
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getTitleText() {
        //返回Title的文字
        return getPageTitle();
    }

    /**
     * Runs after setContentView and the optional toolbar setup; both views are optional, and the
     * title is set only when getTitleText is non-empty.
     */
    public void setupCommonViews() {
        ImageView iv = (ImageView) findViewById(R.id.iv_back_icon);
        if (iv != null) {
            iv.setOnClickListener(v -> onBackIconClick(v));
        }

        TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);
        if (tvTitle != null && !StringUtils.isEmpty(this.getTitleText())) {
            tvTitle.setText(this.getTitleText() + "");
        }
    }

    private void onBackIconClick(View view) {
        onBackPressed();
    }

    public int getBackIconRes() {
        return R.mipmap.default_btn_back;
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    public void setupBackNavigation() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(getBackIconRes());
            toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        }
    }

    public Toolbar initToolbarTitle(String titleText) {
        return setupToolbar(titleText, null, 0, true);
    }

    /**
     * The listener, menu and back arrow are applied only when R.id.toolbar exists; a menuRes of 0
     * or below inflates nothing. The title goes to R.id.toolbar_title even without a toolbar, so
     * that view must exist whenever a title is passed.
     */
    public Toolbar setupToolbar(String titleText, Toolbar.OnMenuItemClickListener listener, int menuRes, boolean setupBack) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            if (listener != null) {
                toolbar.setOnMenuItemClickListener(listener);
            }
            if (menuRes > 0) {
                toolbar.inflateMenu(menuRes);
            }
            if (setupBack) {
                setupBackNavigation();
            }
        }
        if (!TextUtils.isEmpty(titleText)) {
            setTextViewText(R.id.toolbar_title, titleText);
        }
        return toolbar;
    }

    public boolean shouldPadStatusBar() {
        return !isImmersive() && !isTransparentStatus() && isStatusBarVisible();
    }

    private void setupStatusBarPadding() {
        if (!shouldPadStatusBar()) {
            return;
        }
        // Pads the ll_toolbar container when present, otherwise the content frame's first child,
        // but only if that child is a ViewGroup.
        View view = findToolbarContainer();
        if (view == null) {
            ViewGroup content = findViewById(android.R.id.content);
            if (content.getChildCount() > 0) {
                View topView = content.getChildAt(0);
                if (topView instanceof ViewGroup) {
                    view = topView;
                }
            }
        }
        if (view == null) {
            return;
        }
        // Top padding in pixels: in full-screen mode the PrefsHelper navigation bar height plus 10
        // (e.g. 60 gives 70), else PrefsHelper.getWindowFlags; 0 falls back to 20dp for this
        // density. Start, end and bottom padding are kept.
        int n = PrefsHelper.isFullScreen(this) ? PrefsHelper.getNavigationBarHeight(this) + 10 : PrefsHelper.getWindowFlags(this);
        if (n == 0) {
            n = QfqDensityUtil.dip2px(this, 20f);
        }
        view.setPadding(view.getPaddingStart(), n, view.getPaddingEnd(), view.getPaddingBottom());
    }

    /** Sets up the page frame under an opaque status bar: the toolbar's back navigation. */
    public void setupWindow() {
        setupBackNavigation();
    }

    /**
     * Override to pad a different view; returning null makes setupStatusBarPadding fall back to
     * the content's first child.
     */
    public View findToolbarContainer() {
        return findViewById(R.id.ll_toolbar);
    }
}
