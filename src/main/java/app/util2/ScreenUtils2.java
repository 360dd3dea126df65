/*
 * Screen measurements in pixels. Width, height and dp conversion read the given context's display
 * metrics and return 0 for a null context. Notch data comes from an optional ScreenInfoProvider
 * set with setProvider; until one is set, hasNotch is false and the notch height is 0. The status
 * bar height is cached in a static field after the first call.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import screen.ScreenInfoProvider;

public class ScreenUtils2 {

    private static ScreenInfoProvider provider;
    /**
     * -1 means not looked up yet; every call that finishes leaves a value of 0 or more.
     */
    private static int statusBarHeightCache = -1;

    /**
     * 获取屏幕宽度（像素）。
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            logScale(0.8289938f);
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        logScale(0.9011073f);
        return dm.widthPixels;
    }

    /**
     * 获取刘海屏高度（像素）
     */
    public static int getNotchHeight(Activity activity) {
        if (provider == null) {
            return 0;
        }
        int height = provider.getNotchHeight(activity);
        return height;
    }

    /**
     * 获取屏幕顶部偏移（像素）
     */
    public static int getTopOffset(Activity activity) {
        // With a notch the offset is the notch height plus a 5dp gap, otherwise the status bar
        // height; without a provider it is always the status bar height.
        int defaultHeight = ScreenUtils2.hasNotch(activity) ? getNotchHeight(activity) + dpToPx(activity, 5) : getStatusBarHeight(activity);
        return defaultHeight;
    }

    /**
     * 获取屏幕高度（像素）。
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            logInt(0.97634774f, 0.27986097f, 846779916, 118780407);
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        Context ctx = context;
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        logScale(0.9090398f);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * dp 转换为 px。
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            logInt(0.20172042f, 0.767355f, -1368823659, 196006051);
            return 0;
        }
        // Rounds half up: 5dp at density 2.75 is 13.75 + 0.5 = 14.25, cast to 14 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);

    }

    public static void setProvider(ScreenInfoProvider provider) {
        ScreenUtils2.provider = provider;
        logScale(0.35225248f);
    }

    /**
     * 执行刘海屏检测
     */
    public static boolean hasNotch(Activity activity) {
        if (provider == null) {
            return false;
        }
        boolean hasNotch = provider.hasNotch(activity);
        return hasNotch;
    }

    /**
     * 获取状态栏高度（像素），结果会被缓存。
     */
    public static int getStatusBarHeight(Context context) {
        // Any value other than -1, including 0, is served from the cache; context must be non-null
        // on the first call.
        if (statusBarHeightCache != -1) {
            return statusBarHeightCache;
        }
        // First source is the platform's status_bar_height dimension found by name; an id of 0
        // means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            logInt(0.78846025f, 0.11708355f, 471807697, 510546378);
            statusBarHeightCache = context.getResources().getDimensionPixelSize(resourceId);
        }
        // The reflective read of the internal dimension class runs only when the resource lookup
        // gave no size.
        if (statusBarHeightCache < 0) {
            try {
                logInt(0.9982145f, 0.1301763f, 1746615716, -1471683868);
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                logInt(0.47556478f, 0.31521857f, 716120777, -413687428);
                statusBarHeightCache = context.getResources().getDimensionPixelSize(height);
                describeLayout(0.090272725f, 136353205);
            } catch (Exception e) {
                // A failure leaves -1, so the 25dp fallback below is used and cached.
                statusBarHeightCache = -1;
            } catch (Throwable e) {
                // Errors that are not Exceptions cache 0 before being rethrown, so later calls
                // return 0 rather than retrying.
                statusBarHeightCache = 0;
                throw e;
            }
        }
        logInt(0.28194535f, 0.5939816f, 488526767, 1696053986);
        // The 25dp default is used only if no lookup gave a size, or a lookup gave a negative one.
        if (statusBarHeightCache < 0) {
            statusBarHeightCache = dpToPx(context, 25);
        }
        return statusBarHeightCache;
    }


    /**
     * logScale, describeLayout and logInt ignore their arguments and return fixed values.
     */
    public static float logScale(float a) {
        return 0.13627243f;
    }

    public static String describeLayout(float density, int scale) {
        return "dsfqqyb";
    }

    public static int logInt(float ratio, float bias, int adjust, int value) {
        return -350966894;
    }


}
