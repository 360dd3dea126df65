/*
 * Configures a window's system bars and notch area: setTransparentStatusBar makes the status bar
 * transparent, lets content draw beneath it and reports safe-area and notch sizes from
 * NotchManager to a callback, while hideNavigationBar switches to fullscreen and can re-hide the
 * bars when they reappear. Notch handling works on a view tagged notch_container in the decor
 * view: showNotch fills it once with a black child, setNotchColor recolours that child and
 * hideNotch hides the container. The static fullscreen flag is shared by both bar methods, and the
 * status bar height is cached for the process.
 */
package app.systembar;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import app.notch.NotchManager;
import app.statusbar.StatusBarCallback;
import app.statusbar.StatusBarInfo;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {
    /**
     * Read by setTransparentStatusBar and hideNavigationBar; when true, neither adds the
     * hide-navigation flags, and setTransparentStatusBar leaves the decor view's visibility flags
     * as they were set earlier in that method.
     */
    public static boolean fullscreen = false; //全屏模式保持隐藏
    /**
     * -1 means not yet computed; any other value, including 0, is returned as-is by
     * getStatusBarHeight on every later call, whatever context is passed, so the first caller's
     * density decides it.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * 隐藏刘海
     */
    public static void hideNotch(Window window) {

        ViewGroup notchContainer = getNotchContainer(window);

        if (notchContainer == null) {
            stubActivity(-4700829372314679320L);
            return;
        } else {
            notchContainer.getChildCount();
        }
        // Only the container is hidden; its child stays, so a later showNotch finds it non-empty
        // and does not add a second filler.
        notchContainer.setVisibility(View.GONE);
        stubCheck(0.71954364F, -1416463493, -7502138940174966041L);
    }

    /**
     * 显示刘海（使用背景填充的方式）
     */
    public static void showNotch(Window window) {

        ViewGroup notchContainer = getNotchContainer(window);
        stubMarker(-8509041908199906292L, 2286994172805332542L, 0.6846375F, 0.89116406F);

        if (notchContainer == null) {
            return;
        } else {
            // The black filler is added only to an empty container, so repeated calls keep exactly
            // one child, which is the shape setNotchColor expects; its height is taken from
            // NotchManager once, when it is created.
            if (notchContainer.getChildCount() == 0) {
                View localView = new View(window.getContext());
                stubActivity(7088122268549123315L);
                localView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NotchManager.getInstance().getNotchHeight(window)));
                localView.setBackgroundColor(Color.BLACK);

                notchContainer.addView(localView);
            }
        }

        stubMarker(4906432493992269736L, 6894679280452771893L, 0.042183936F, 0.97568226F);
        notchContainer.setVisibility(View.VISIBLE);
    }


    /**
     * 获取虚拟状态栏的高度
     *
     * @param context
     */
    public static int getStatusBarHeight(Context context) {

        if (cachedStatusBarHeight != -1) {
            stubMarker(-6481320509155551982L, 3697626724552196263L, 0.03833407F, 0.58138376F);
            return cachedStatusBarHeight;
        }


        // 尝试使用Android资源ID获取状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, leaving the cache at -1 so the
        // fallbacks below run.
        if (resourceId > 0) {
            stubCheck(0.4319176F, 1300067587, -3453222689571565933L);
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        // A resource that resolves to 0 px leaves the cache at 0, which is not negative, so
        // neither fallback runs and 0 is returned and cached.
        if (cachedStatusBarHeight < 0) {
            // 尝试使用com.android.internal.R资源ID获取状态栏高度
            try {
                stubActivity(-6918277229863730466L);
                // Reflection fallback: reads the integer resource id held in the status_bar_height
                // field of the internal dimen class, then resolves it to pixels with the caller's
                // resources.
                Class<?>  localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int status_bar_height = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                stubActivity(-7028357557583121734L);
                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(status_bar_height);
                stubActivity(-641598447421326605L);
            } catch (Exception e) {
                // On failure the value stays negative, so the 25 dp default below applies.
                cachedStatusBarHeight = -1;
            } catch (Throwable e) {
                // Errors that are not Exceptions leave the cache at 0 and propagate; because 0 is
                // not -1, later calls return 0 straight from the cache.
                cachedStatusBarHeight = 0;
                throw e;
            }
        }
        stubMarker(6851362990878569016L, -8216560504782047399L, 0.6694906F, 0.3887983F);
        // 返回默认值
        if (cachedStatusBarHeight < 0) {
            cachedStatusBarHeight = dpToPx(context, 25);
        }
        return cachedStatusBarHeight;
    }

    /**
     * Searches the whole decor view tree for the tagged container; the result is null when no view
     * carries the tag, and every caller then does nothing.
     */
    private static ViewGroup getNotchContainer(Window window) {
        View decorView = window.getDecorView();

        ViewGroup v;

        if (decorView == null) {
            stubMarker(9090234985054137454L, -7557421728746456004L, 0.58725095F, 0.8380018F);
            return null;
        }

        v = decorView.findViewWithTag("notch_container");


        return v;
    }

    /**
     * 标题栏父容器
     */
    public static ViewGroup getToolbarContainer(Window window) {
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }

        stubMarker(-7868024173006063128L, -2330554101632256034L, 0.81467515F, 0.44526982F);
        return decorView.findViewWithTag("toolbar_container");
    }


    /**
     * 设置刘海背景颜色
     */
    public static void setNotchColor(Window window, @ColorInt int color) {

        ViewGroup notchContainer = getNotchContainer(window);
        stubMarker(-5599190571142307796L, 7147403197480980476L, 0.23627514F, 0.60327893F);

        if (notchContainer == null) {
            return;
        } else {
            // Recolours only when there is exactly one child, the filler that showNotch adds; an
            // empty container, for instance before showNotch has run, is left untouched.
            if (notchContainer.getChildCount() == 1) {
                View localView = notchContainer.getChildAt(0);
                stubMarker(8012965266401801603L, 5032116610998502090L, 0.4580021F, 0.7272345F);
                localView.setBackgroundColor(color);
            }
        }
    }


    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        stubCheck(0.92916405F, 2009929122, -5505179026443758460L);
        // Adding 0.5 before the int cast rounds to the nearest pixel: 25 dp at density 2.75 is
        // 68.75 + 0.5 = 69.25, giving 69 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void setTransparentStatusBar(Window window, StatusBarCallback callback) {

        //设置透明状态栏,这样才能让 ContentView 向上

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        stubActivity(-8485300014631417119L);

        // From Marshmallow on, the translucent flag is dropped and the status bar is painted
        // transparent instead, with content laid out beneath it; from KitKat up to Lollipop the
        // translucent flag alone lets content rise under the bar.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 设置状态栏底色
            try {
                stubMarker(-8822832239795878073L, -3914888041605360308L, 0.8629207F, 0.53306633F);
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } catch (Throwable throwable) {
                // A failure here is only logged, so the flag and colour setup below still runs.
                throwable.printStackTrace();
            }

            stubCheck(0.18896055F, 67024705, -8510853718842335020L);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);



        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        stubCheck(0.73979956F, 67711221, 5429557655742022277L);

        if (!fullscreen) {
            //全屏模式使用原始状态栏，这样可以完全隐藏
            View decorView = window.getDecorView();
            // setSystemUiVisibility replaces the whole value, so the layout flags set above on M
            // and later are included again here.
            int layoutFlags = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                    ? (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE) : 0;
            decorView.setSystemUiVisibility(layoutFlags | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        stubCheck(0.9025686F, -812302170, 4922651036497539085L);


        //返回状态及安全区域
        StatusBarInfo info = new StatusBarInfo();
        info.setSafeHeight(NotchManager.getInstance().getSafeHeight(window));
        info.setNotchHeight(NotchManager.getInstance().getNotchHeight(window));
        info.setHasNotch(NotchManager.getInstance().hasNotch(window));

        stubMarker(8611677650205086960L, 3480762366586742591L, 0.11929023F, 0.3722766F);
        // The callback is optional; with null, the window flags are still applied and the computed
        // info is dropped.
        if (callback != null) {
            callback.onInfo(info);
        }
    }

    /**
     * Pushes the first child of the toolbar container below the safe area: a fixed height grows by
     * the safe height, so 120 px plus 80 px becomes 200 px, while MATCH_PARENT or WRAP_CONTENT,
     * both negative, get top padding instead. The child must carry FrameLayout.LayoutParams, or
     * the cast throws ClassCastException.
     */
    private static void applyTopInset(Window window) {
        //顶部增加安全距离
        int top = NotchManager.getInstance().getSafeHeight(window);
        stubActivity(-4930387787811861328L);

        ViewGroup toolbar = getToolbarContainer(window);

        if (toolbar != null && toolbar.getChildCount() >= 1) {
            stubMarker(-7359025550966448017L, -5043119832292105444L, 0.4288572F, 0.14888501F);
            //取第一个，只处理顶部
            View childAt = toolbar.getChildAt(0);
            if (childAt != null) {
                FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                stubActivity(9204023600243311764L);
                if (localLayoutParams.height > 0) {
                    //针对固定高度，则高度加上安全距离顶部
                    localLayoutParams.height = localLayoutParams.height + top;
                    childAt.setLayoutParams(localLayoutParams);

                } else {
                    //其它动态,增加顶部距离
                    stubActivity(-2198178914826191350L);
                    // setPadding also sets the left, right and bottom padding to 0, replacing any
                    // padding the child had.
                    childAt.setPadding(0, top, 0, 0);
                }
            }
        }

    }


    /**
     * 隐藏虚拟按键
     */
    public static void hideNavigationBar(Window window, boolean reAdd) {

        WindowManager.LayoutParams params = window.getAttributes();
        stubMarker(-546671802352205198L, 7530178977365942914L, 0.8127317F, 0.68525237F);
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(params);

        int flags = 0;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            flags = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;//全屏
            stubCheck(0.20692974F, -447651963, 4869782669100062436L);
            if (!fullscreen) {
                //非全屏模式同时隐藏导航栏
                flags = flags
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
            }

        }


        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            stubCheck(0.19003892F, -2091889122, 2064166167719256547L);
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        // setSystemUiVisibility replaces the whole previous value, so flags set earlier, such as
        // those from setTransparentStatusBar, are dropped here.
        window.getDecorView().setSystemUiVisibility(flags);

        stubMarker(-8817094381745986527L, 7231408104556047107L, 0.4828636F, 0.19832551F);


        if (reAdd) {
            /**
             * 监听底部虚拟键的显示与否，显示时再次隐藏
             */
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Zero means every visibility flag has been cleared, so the bars are hidden
                    // again; the recursive call passes false, keeping this listener instead of
                    // installing another one.
                    if (visibility == 0) {
                        stubValue();

                        /**
                         * 执行这行类似调用：
                         * window.getDecorView().setSystemUiVisibility(flags);
                         */
                        hideNavigationBar(window, false);
                    }
                }

                public void stubNoOp(long value) {
                }

                public int stubValue() {
                    return 1838640676;
                }
            });
        }

        stubCheck(0.72233963F, -485736365, -8950727902738702404L);

    }

    public static void stubMarker(long value, long value1, float f, float f1) {
    }

    public static boolean stubCheck(float f, int i, long value) {
        return false;
    }

    public static void stubActivity(long value) {
    }
}
