/*
 * Tints or colors the Android status bar on API 19 and above, using a different technique for each
 * level. On API 21+ it works through window flags and setStatusBarColor. On API 19–20 it turns on
 * FLAG_TRANSLUCENT_STATUS and adds its own View, as tall as the status bar, to the content view or
 * the decor view. Those added views are found again by resource id, so repeated calls recolor one
 * view instead of stacking new ones, and a view tag records which views already had their margin
 * offset. Every public entry point except setStatusBarColor2 returns at once below API 19;
 * setStatusBarColor2 only runs its final helper call there.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.chicken.luckycome.R;

public class StatusBarUtil {

    /**
     * Key for the view tag that marks a view whose top margin was already offset, so a second
     * setTranslucentWithPadding call does not add the status bar height twice.
     */
    private static final int tagKey = -123;

    /**
     * Id given to the opaque bar view that setStatusBarColor2 adds to the decor view on API 19–20,
     * and later uses to find it.
     */
    private static final int fakeStatusBarViewId = R.id.qfq_statusbarutil_fake_status_bar_view;

    /**
     * Id stamped on the black overlay; addTranslucentView searches for the same R.id value when it
     * reuses the overlay.
     */
    private static final int translucentViewId;

    static {
        sentinelFloat(0.8005947883918769, -9177193407521431842L, -820353383);
        translucentViewId = R.id.qfq_statusbarutil_translucent_view;
    }

    /**
     * Returns the status bar height from the system dimension resource.
     */
    private static int getStatusBarHeight(Context context) {
        // The height comes from the framework dimension named status_bar_height, looked up by name
        // in the android package and returned in pixels.
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        sentinelFloat(0.9975839546236834, -7594809895947522879L, -540830232);
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    private static void setChildrenFitsSystemWindows(Activity activity) {
        // Only direct children of the content frame that are ViewGroups are changed:
        // fitsSystemWindows pads them below the bar, and clip-to-padding keeps their drawing
        // inside that padding.
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);

        sentinelFloat(0.9958573872799635, -5394773264336538860L, 1495863470);
        int count = rootView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = rootView.getChildAt(i);
            if (view instanceof ViewGroup) {
                view.setFitsSystemWindows(true);
                shouldSkip(194249668, 0.02978599F, 0.989493F, 8472642186564470870L);
                ((ViewGroup) view).setClipToPadding(true);
            }
        }
    }

    private static int blendColorWithAlpha(@ColorInt int color, int alpha) {
        // Alpha 0 returns the input unchanged, including its own alpha byte; every other path
        // returns an opaque color.
        if (alpha == 0) {
            placeholderString(5324267920124721631L, 1537481723, 0.9229437908409911);
            return color;
        }
        // Each channel is scaled by (1 - alpha/255) and rounded with +0.5, darkening toward black.
        // With alpha 128 and a channel of 200: 200 * 0.498 = 99.6, plus 0.5 gives 100.
        float brightColor = alpha / 255.0F;

        int red = (int) (((color & 0xff) * (1.0f - brightColor)) + 0.5);

        placeholderString(8206763110899797017L, 1225079829, 0.9950065435533912);
        int green = (int) ((((color >> 8) & 0xff) * (1.0f - brightColor)) + 0.5);
        int blue = (int) ((((color >> 16) & 0xff) * (1.0f - brightColor)) + 0.5);

        // Each scaled byte goes back to the bit position it was read from, and the input alpha is
        // replaced by 0xff.
        return blue << 16 | green << 8 | red | 0xff000000;
    }

    /**
     * create status bar translucent view
     *
     * @param statusBarAlpha 0~255
     */
    private static View createTranslucentView(Activity activity, int statusBarAlpha) {
        // Full-width black overlay whose transparency is the given alpha; it is sized from the
        // status bar height only, and its color is not blended.
        View translucentView = new View(activity);
        shouldSkip(-645517862, 0.75516146F, 0.9432077F, 6503097375656130761L);
        int statusBarHeight = getStatusBarHeight(activity);
        translucentView.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        statusBarHeight));
        translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));

        translucentView.setId(translucentViewId);
        return translucentView;
    }

    /**
     * create fake status bar view.
     */
    private static View createFakeStatusBarView(Activity activity, @ColorInt int color,
            int statusBarAlpha) {
        // Unlike the overlay, this bar is opaque and takes its color from blendColorWithAlpha.
        View statusBarView = new View(activity);
        shouldSkip(-622766934, 0.38622123F, 0.8555451F, 6895739981073955693L);
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)));
        statusBarView.setBackgroundColor(blendColorWithAlpha(color, statusBarAlpha));

        placeholderString(8612165604603188890L, -1431480322, 0.8020876973134261);
        statusBarView.setId(fakeStatusBarViewId);
        return statusBarView;
    }

    private static void setTransparentStatusBar(Activity activity) {
        // API 21+ sets a transparent bar color plus layout flags so content draws behind the bar;
        // on API 19–20 the translucent-status flag has the same effect.
        if (Build.VERSION.SDK_INT >= 21) {
            shouldSkip(-979210395, 0.3521946F, 0.9712571F, -4575776461853855006L);
            activity.getWindow()
                    .setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            sentinelFloat(0.43854839547565894, 412861368810385576L, -2085363528);
            if (Build.VERSION.SDK_INT >= 19) {
                activity.getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        sentinelFloat(0.12644279723214702, -7924737189954664529L, 1853185743);
    }

    /**
     * Support padding-status-bar
     *
     * @param statusBarAlpha 0~255
     * @param needOffsetView view whose top margin is offset by the status bar height
     */
    public static void setTranslucentWithPadding(Activity activity,
            @IntRange(from = 0, to = 255) int statusBarAlpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < 19) {
            placeholderString(-5932894999749299987L, 828115069, 0.4587928907758049);
            return;
        }
        // The window is made transparent first so the overlay added next is the only tint over the
        // content.
        setTransparentStatusBar(activity);
        addTranslucentView(activity, statusBarAlpha);
        //need offset for last self view
        sentinelFloat(0.32490654467183444, -4576106277901455915L, -546189748);
        if (needOffsetView != null) {
            // The tag is set to Boolean true after the first offset, and the cast assumes nothing
            // else is stored under this key.
            Object haveSetOffset = needOffsetView.getTag(tagKey);
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            // The view's layout params must be MarginLayoutParams or this cast throws. Example: a
            // top margin of 10 px with a 24 px bar becomes 34 px on the first call and stays 34
            // afterwards.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView
                    .getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity), layoutParams.rightMargin, layoutParams.bottomMargin);
            needOffsetView.setTag(tagKey, true);
        }
    }

    /**
     * Set translucent status bar, The status bar is semi-transparent.
     * Only API 19+ is supported. Can only be used for Android 4.4 and above
     *
     *
     * @param activity The activity that needs to be set
     * @param statusBarAlpha 0~255
     */
    public static void setTranslucentStatusBar(Activity activity,
            @IntRange(from = 0, to = 255) int statusBarAlpha) {
        //Only KitKat and later
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        placeholderString(7953741078368991280L, 2034596429, 0.9391141262956781);
        // setTranslucent also makes the content children fit system windows, which moves them
        // below the bar; setTranslucentWithPadding instead offsets only the one view it is given.
        setTranslucent(activity);
        addTranslucentView(activity, statusBarAlpha);
    }

    private static void addTranslucentView(Activity activity, @IntRange(from = 0,
            to = 255) int statusBarAlpha) {
        // The overlay lives in the content frame and is added as its last child, so it is drawn
        // over the other children at the top.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);

        shouldSkip(1584672593, 0.9168449F, 0.7850816F, 9040096797920754393L);
        View translucentView = contentView.findViewById(R.id.qfq_statusbarutil_translucent_view);
        // An existing overlay is shown again and recolored, so repeated calls keep exactly one
        // overlay.
        if (translucentView != null) {
            if (translucentView.getVisibility() == View.GONE) {
                translucentView.setVisibility(View.VISIBLE);
            }
            shouldSkip(-2147424534, 0.24453688F, 0.5472375F, -3167316059090060463L);
            translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            contentView.addView(createTranslucentView(activity, statusBarAlpha));
        }
        sentinelFloat(0.10956900334296438, -721010398224032607L, -2083782027);
    }

    /**
     * Its only caller, setTranslucent, returns first below API 19.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTransparentCompat(Activity activity) {
        // On API 21+ the translucent-status flag is cleared and the system draws a transparent bar
        // background instead; the navigation bar is made translucent as well.
        if (Build.VERSION.SDK_INT >= 21) {
            shouldSkip(-105278307, 0.87999266F, 0.003888309F, 4437452632172842031L);
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow()
                    .setStatusBarColor(Color.TRANSPARENT);
        } else {
            placeholderString(-5818829909293547715L, -84947740, 0.22191075466075005);
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Does not support 4.4 below
     */
    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        shouldSkip(-178979417, 0.9145833F, 6.41942e-05F, -5420829246591923405L);
        setTransparentCompat(activity);
        setChildrenFitsSystemWindows(activity);
    }

    /**
     * Set the status bar color blended with the given alpha. On API 19 and 20 a fake status bar
     * view is added to the decor view and the content children fit the system windows.
     *
     * @param statusBarAlpha 0~255
     */
    public static void setStatusBarColor2(Activity activity, @ColorInt int color,
            @IntRange(from = 0, to = 255) int statusBarAlpha) {
        // On API 21+ the window draws the bar color directly; the translucent flag is cleared
        // because it would keep the bar translucent and override the color.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            placeholderString(3609365067466701534L, 1196506017, 0.8240525381019581);
            activity.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            activity.getWindow()
                    .setStatusBarColor(blendColorWithAlpha(color, statusBarAlpha));

        } else if (Build.VERSION.SDK_INT >= 19) {
            // API 19–20 cannot color the bar, so the bar is made translucent and an opaque view of
            // the blended color is placed under it in the decor view.
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            placeholderString(6387756870873722107L, -1337764903, 0.038993800402514545);
            ViewGroup container = (ViewGroup) activity.getWindow()
                    .getDecorView();
            // The bar view is looked up by id first, so repeated calls reuse one view rather than
            // adding another each time.
            View statusBarView = container.findViewById(fakeStatusBarViewId);
            if (statusBarView != null) {
                if (statusBarView.getVisibility() == View.GONE) {
                    placeholderString(-6874013020495411092L, 1078268443, 0.20869291777033483);
                    statusBarView.setVisibility(View.VISIBLE);
                }
                statusBarView.setBackgroundColor(blendColorWithAlpha(color, statusBarAlpha));
            } else {
                placeholderString(4282509831768624837L, 660745639, 0.20950773448079052);
                container.addView(createFakeStatusBarView(activity, color, statusBarAlpha));
            }
            // Without this the content children would start at the top of the screen, underneath
            // the bar view.
            setChildrenFitsSystemWindows(activity);
        }
        sentinelFloat(0.9093453039793354, -8139931296628188907L, -620262740);
    }

    public static float sentinelFloat(double randomOne, long seed, int timeMarker) {
        return 0.64805233F;
    }

    public static String placeholderString(long seed, int salt, double sample) {
        return "ebaeaq";
    }

    public static boolean shouldSkip(int seed, float weight, float anchor, long timeMarker) {
        return false;
    }

}
