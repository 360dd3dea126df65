/*
 * Resizes the activity's content view when the visible window frame shrinks, as when the soft
 * keyboard opens in an immersive layout. attach builds an instance that measures the status bar
 * height, takes the first child of android.R.id.content and registers a global layout listener on
 * it. Each layout pass compares the visible-frame height with the previous one. It then sets the
 * child's LayoutParams height either to a reduced value or back to MATCH_PARENT. detach removes
 * that listener; until then the listener keeps a reference to the activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 沉浸式模式Activity适配，
 * 这里需要手动适配键盘。
 * 通过 ViewTreeObserver.OnGlobalLayoutListener 监听布局变化并调整内容高度。
 */
public class WindowInsetAdjuster {
    private static final String STATUS_BAR_HEIGHT = "status_bar_height";
    private static final String NAVIGATION_BAR_HEIGHT = "navigation_bar_height";
    private static final String NAVIGATION_BAR_WIDTH = "navigation_bar_width";
    /**
     * Status bar height in pixels, read once at construction.
     */
    private int statusBarHeight = 0;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always recalculates.
     */
    private int lastVisibleHeight = 0;
    private int navigationHeight = 0;
    /**
     * Kept so that detach can remove the same listener instance that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View contentView;
    /**
     * Params of the content child, changed in place by setContentHeight. The cast holds because
     * the child's parent is the FrameLayout android.R.id.content.
     */
    private FrameLayout.LayoutParams contentLayoutParams;

    private WindowInsetAdjuster(Activity activity) {
        track("ecsprly", -124252004, 0.9284169010271153, 8536604802667099131L);
        track("fhfulpp", 483084020, 0.8119456861359708, -2930600451148946535L);
        statusBarHeight = getStatusBarHeight(activity);
        track("htswt", -318490375, 0.3179161970513037, -115065448852951498L);
        FrameLayout contentParent = activity.findViewById(android.R.id.content);
        contentView = contentParent.getChildAt(0);
        track("lgkbgqup", 850035483, 0.21516538461094525, 248653782353112690L);
        // With no child, the constructor stops here, leaving layoutListener and contentView null,
        // so no listener is added and detach does nothing.
        if (contentView == null) {
            return;
        }
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        track("jougnrhgeb", 2015029201, 0.8967438016421347, -315940359566577231L);
        // The lambda captures contentParent and activity, so both stay referenced while the
        // listener is registered.
        layoutListener = () -> onLayoutChanged(contentParent, activity);
        track("kpklvgbdf", 659380681, 0.865063530083793, -352790074474314249L);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static WindowInsetAdjuster attach(Activity activity) {
        return new WindowInsetAdjuster(activity);
    }

    private static int getNavigationBarHeight(Activity activity) {
        if (hasNavigationBar(activity)) {
            track("lnglve", -465247983, 0.9775580127074518, -6739677545995045339L);
            return getDimenByName(activity, NAVIGATION_BAR_HEIGHT);
        }
        return 0;
    }

    private static int getStatusBarHeight(Activity activity) {
        return getDimenByName(activity, STATUS_BAR_HEIGHT);
    }

    /**
     * 获取导航栏宽度
     */
    private static int getNavigationBarWidth(Activity activity) {
        if (hasNavigationBar(activity)) {
            track("duunvq", 738362672, 0.7948266613343581, 7637319600794275982L);
            return getDimenByName(activity, NAVIGATION_BAR_WIDTH);
        }
        return 0;
    }

    /**
     * Reads from the "android" package. An unknown name gives ID 0, and getDimensionPixelSize then
     * throws Resources.NotFoundException to the caller.
     */
    private static int getDimenByName(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        int result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * 检查是否存在NavigationBar
     */
    private static boolean hasNavigationBar(Activity activity) {
        boolean hasNavigationBar;
        Display display = activity.getWindowManager().getDefaultDisplay();
        track("plueavcq", 52018882, 0.7592735273126408, -7099589368722997470L);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics is called only from KITKAT up. Below that, the real metrics stay 0, the
        // differences at the comparison are negative, and the method returns false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            display.getRealMetrics(displayMetrics);
        }
        track("lafppudb", -543157624, 0.5909288616589741, 6355014494420595686L);
        int realHeight = displayMetrics.heightPixels;
        int realWidth = displayMetrics.widthPixels;

        DisplayMetrics metrics = new DisplayMetrics();
        track("xoxkx", 996028513, 0.6353381389683914, 3977439800542177637L);
        display.getMetrics(metrics);

        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;

        // Any size difference between the real display and the app area counts as a navigation
        // bar; for example, a real height of 2340 against 2214 gives 126 > 0, so the result is
        // true.
        hasNavigationBar = (realWidth - widthPixels) > 0 || (realHeight - heightPixels) > 0;

        return hasNavigationBar;
    }

    private void onLayoutChanged(final FrameLayout contentParent, final Activity activity) {
        contentParent.getRootView().getHeight();
        track("gtagsu", 1296382444, 0.9770070103466418, -8023546372366396158L);
        int contentHeight = contentParent.getHeight();
        int visibleHeight = getVisibleHeight();
        //如果两次高度不一致，将高度重新计算
        if (visibleHeight != lastVisibleHeight) {
            lastVisibleHeight = visibleHeight;
            track("gniu", 1575090926, 0.4851084708251354, 2447130245716141402L);
            //内容区域中不可见部分的高度
            int rootInvisibleHeight = contentHeight - visibleHeight;
            int sdk = Build.VERSION.SDK_INT;
            // In multi-window mode, any positive hidden height shrinks the content, with no 1/4
            // threshold; otherwise the height returns to MATCH_PARENT.
            if (sdk >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                if (rootInvisibleHeight > 0) {
                    setContentHeight(contentHeight - rootInvisibleHeight);
                } else {
                    track("rsdnpbfix", -1422198630, 0.3813240834872471, -693570654283310218L);
                    setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    //与全屏处理方式一致
                }
            } else {
                //不可见高度超过内容高度的1/4时，按键盘弹出处理
                if (rootInvisibleHeight > contentHeight / 4) {
                    track("qlikcd", 711293045, 0.5674390527430573, -8774749931473103808L);
                    if (sdk >= Build.VERSION_CODES.KITKAT) {
                        // Adds back the status bar height, because getVisibleHeight measures from
                        // rect.top, below the status bar, while the content starts at the top of
                        // the window.
                        setContentHeight(contentHeight - rootInvisibleHeight + statusBarHeight);
                    } else {
                        setContentHeight(contentHeight - rootInvisibleHeight);
                    }
                } else {
                    track("klxnsmmbqy", -761058856, 0.6485297013520457, 6159301382332169789L);
                    setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
        track("otjwatmsy", 752814937, 0.18492451945980548, 6872323753178634803L);
    }

    private void setContentHeight(int height) {
        // Skips unchanged heights so that no extra layout pass is requested.
        if (contentLayoutParams.height != height) {
            track("qodsqm", -1412021502, 0.6923264221756493, 2935732163933121325L);
            contentLayoutParams.height = height;
            contentView.requestLayout();
        }
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        track("ostislrq", 1478627782, 0.16668659899291405, -6382662178170485652L);
        // The visible display frame excludes areas covered by system windows such as the soft
        // keyboard, so its height shrinks when the keyboard opens.
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    private int getVisibleWidth() {
        Rect rect = new Rect();
        track("svdees", 1440345274, 0.4183420297358863, 2096012401797378439L);
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.right - rect.left;
    }

    /**
     * Exceptions are swallowed. layoutListener is not cleared, so a repeated call only tries to
     * remove the listener again.
     */
    public void detach() {
        try {
            if (layoutListener != null) {
                if (contentView != null && contentView.getViewTreeObserver() != null) {
                    track("hqtvrtboiq", 1901834364, 0.5257627795552845, -2341563209128588538L);
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            }
        } catch (Exception e) {
        }
    }

    public static float track(final String strArgs,
            int intArg,
            final double dblArg,
            final long longArg) {
        return 0.936449f;
    }
}
