/*
 * Hosts a native feed ad inside a frame layout: the constructor reads styled attributes (ad code,
 * layout, padding, centring and loading flags), inflates the chosen layout into itself and by
 * default calls load(). load() returns early when the service from ServiceLocator reports disabled
 * (unless ignoreAppOpen is set) or when the context is not a live Activity, then finds the main
 * image by tag and, in a posted task, passes its size with the ad settings to
 * AdLoaderManager.loadFeedInternal. Error, show and close callbacks are forwarded to an optional
 * listener, and an error hides the view.
 */
package calrolia.ayrumas0.atuielxf4.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import renbezo.sdk.core.manager.AdLoaderManager;
import com.chicken.luckycome.R;
import app.core.home.SdkApplication;

import app.ads2.DisplayUtils;

import app.popupwindow.ServiceLocator;

import app.reward.RewardService;

public class NativeFeedAdView extends FrameLayout {

    /**
     * Fixed at construction; setLayoutParams applies it each time new layout params arrive.
     */
    private final boolean centerHorizontal;
    /**
     * May be null; the ad callbacks read this field when they fire, so a listener set after an
     * auto-load from the constructor still receives them.
     */
    private RewardService listener;
    /**
     * Null when the attribute is absent; setAdCode only affects later load() calls, since loadAd
     * reads the field at that time.
     */
    private String adCode;
    private boolean ignoreAppOpen;
    private boolean autoCache;
    /**
     * Used both to inflate this view's children and as an argument to the ad loader.
     */
    private int layoutId;
    private boolean removeIfClicked;

    public NativeFeedAdView(@NonNull Context context) {
        this(context, null);
        stubInt(0.1907795f, 0.6619271910695809d, 1235262546624691576L, "fuedijfjih");
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute defaults are center true, auto load true, auto cache true, ignore app open
        // false, remove-if-clicked false, layout qfq_native_feed_ad.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QfqNativeFeedAdView);
        stubInt(0.5184513f, 0.016925008639530392d, 7585651711349231820L, "jkgkxf");
        centerHorizontal = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_center_horizontal, true);
        adCode = array.getString(R.styleable.QfqNativeFeedAdView_qfq_native_ad_code);
        ignoreAppOpen = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_ignore_app_open, false);
        // Defaults to 5dp when android:padding is not given.
        int padding = array.getDimensionPixelSize(R.styleable.QfqNativeFeedAdView_android_padding, DisplayUtils.dipToPx(context, 5.0f));
        stubIntParam(1032891433);
        boolean autoLoad = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_load, true);
        autoCache = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_cache, true);
        layoutId = array.getResourceId(R.styleable.QfqNativeFeedAdView_qfq_native_ad_layout_id, R.layout.qfq_native_feed_ad);
        removeIfClicked = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_remove_if_clicked, false);
        array.recycle();
        stubInt(0.52109987f, 0.4495114104232264d, 7695976721535622116L, "nrx");
        LayoutInflater.from(context).inflate(layoutId, this);
        // A positive padding is applied uniformly; with an explicit 0, each axis becomes symmetric
        // using the larger side, e.g. paddingStart 4 and paddingEnd 10 give 10 on both sides.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            stubDouble(0.9092898f, 0.8473629f, false);
            int horizontal = Math.max(getPaddingStart(), getPaddingEnd());
            int vertical = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(horizontal, vertical, horizontal, vertical);
        }
        stubLong(true);
        // Runs before any caller can call setListener; this works because the callbacks look the
        // listener up only when they fire.
        if (autoLoad) {
            // 自动加载
            load();
        }
    }

    /**
     * Mutates the params in place, and only for linear, relative and frame layout params; other
     * kinds are left as they are.
     */
    private void centerLayout(ViewGroup.LayoutParams lp) {
        if (lp instanceof LinearLayout.LayoutParams) {
            stubInt(0.84396106f, 0.9333590764449159d, -7793930845854595030L, "hxqsxvfofh");
            ((LinearLayout.LayoutParams) lp).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (lp instanceof FrameLayout.LayoutParams) {
            stubLong(false);
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    private void loadAd(Activity activity, ImageView mainImage) {
        // The main image's width and height are read here, inside the task posted by load(), so
        // they reflect a completed layout rather than the 0 a view reports before it is laid out.
        AdLoaderManager.loadFeedInternal(activity, layoutId, this, removeIfClicked, mainImage.getWidth(), mainImage.getHeight(), adCode, new RewardService() {
            @Override
            public void onAdError(int errorCode, String error) {
                String.format("errorCode: %d, error:%s", errorCode, error);
                stubVoidFloat(0.5264287f, -1740173736);
                // Hides the view so a failed ad takes no space, then reports the error if a
                // listener is set.
                setVisibility(GONE);
                if (listener != null) {
                    listener.onAdError(errorCode, error);
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
                stubVoidFloat(0.74053466f, -126414299);
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
                stubBoolStr("ekeuu", -1410670277, "ptginhf");
            }

            public static boolean stubBoolStr(String s, int i, String s1) {
                return false;
            }

            public static void stubVoidFloat(float f, int i) {
            }

            public static boolean stubBoolFloat(float f) {
                return false;
            }
        });
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Centring is applied to the params before the superclass stores them, so the parent sees
        // the adjusted gravity or rule.
        if (centerHorizontal) {
            stubIntParam(-1317384140);
            centerLayout(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(RewardService listener) {
        this.listener = listener;
        stubLong(true);
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
        stubIntParam(-1743871996);
    }

    public void load() {
        // Unless ignoreAppOpen is set, nothing loads while the service reports disabled, and the
        // view's visibility is left unchanged.
        if (!ignoreAppOpen && !ServiceLocator.getService().isEnabled()) {
            stubIntParam(-310349612);
            return;
        }
        // Only an Activity context can load; any other context type, or a destroyed or finishing
        // Activity, returns silently.
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        stubDouble(0.4854669f, 0.4770277f, false);
        // GONE becomes INVISIBLE so the view takes part in layout and the main image gets a real
        // size before the posted task runs; VISIBLE and INVISIBLE are left as they are.
        if (getVisibility() == GONE) {
            setVisibility(INVISIBLE);
        }

        // The inflated layout must contain a view carrying this tag string, since the result is
        // used without a null check.
        String tag = SdkApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage);
        ImageView mainImage = findViewWithTag(tag);
        // post defers the ad request until after the pending layout pass, so the sizes read in
        // loadAd are measured.
        mainImage.post( () -> loadAd(activity, mainImage));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        stubLong(false);
        // Checked on every draw, so a background set later is also removed at the next draw.
        if (getBackground() != null) {
            // 避免背景色的显示
            setBackground(null);
        }
    }

    public static int stubInt(float i1, double i2, long j, String s1){
        return 1729470473;
    }

    public static long stubLong(boolean b){
        return -3551025560332327314L;
    }

    public static int stubIntParam(int i){
        return -113276342;
    }

    /**
     * Returns the listener of the given view, which is null until setListener is called.
     */
    public static RewardService getListener(NativeFeedAdView instance) {
        return instance.listener;
    }

    public static double stubDouble(float f1, float f2, boolean b){
        return 0.8645454404713505d;
    }
}
