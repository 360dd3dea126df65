/*
 * A FrameLayout that hosts a feed ad. The constructor reads corner radius, centering, ad code,
 * padding and load flags from XML attributes, then fixes the view's width from the screen width,
 * and may start a load at once. loadAd hands this view as the container to AdLoaderManager, and
 * the anonymous AdShowCallback forwards show, click and error events to the current listener.
 * Drawing paints a white rounded rectangle behind the children, and measuring forces the width to
 * the precomputed adWidth. setAdCodeAndLoad and loadAdWithCache change adCode, and for the latter
 * autoCache, before reloading.
 */
package calrolia.ayrumas0.atuielxf4.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.popupwindow.ServiceLocator;
import app.ads2.DisplayUtils;

import com.chicken.luckycome.R;
import renbezo.sdk.core.manager.AdLoaderManager;

import adloader.AdProvider;

import adcallback.AdShowCallback;
import adcallback.AdSlotConfig;

public class FeedAdView extends FrameLayout {

    /**
     * Receives forwarded ad events; it may stay null, and then the events stop after the
     * callback's own super handling.
     */
    private AdProvider.AdCallback listener;

    /**
     * Both flags go into AdSlotConfig on every load; autoCache can be changed later by
     * loadAdWithCache.
     */
    private boolean autoCache;
    private boolean autoBackup;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Corner radius in pixels for the drawn background, defaulting to 6dp.
     */
    private final int radius;
    private final boolean centerHorizontal;

    private String adCode;

    /**
     * Computed once in the constructor, so it does not follow later padding or screen changes.
     */
    private final int adWidth;

    /**
     * When true, loadAd skips the check on the ServiceLocator service.
     */
    private boolean ignoreAppOpen;

    public FeedAdView(@NonNull Context context) {
        this(context, null);
        noOp();
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        noOp();
    }

    /**
     * The other constructors all chain here, passing null attributes and zero styles where they
     * have none.
     */
    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint.setColor(Color.WHITE);
        trace("dunmd");
        paint.setStyle(Paint.Style.FILL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        radius = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, DisplayUtils.dipToPx(context, 6.0F));
        noOp();
        centerHorizontal = a.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);

        adCode = a.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        ignoreAppOpen = a.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        // Because the default is a positive 5dp, the else branch below runs only when the
        // attribute is set to zero or less.
        int paddingAll = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, DisplayUtils.dipToPx(context, 5.0F));

        trace("gvrqvu");

        boolean autoLoad = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);

        autoCache = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);
        autoBackup = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_backup, true);

        a.recycle();
        if (paddingAll > 0) {
            trace("gvf");
            setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
        } else {
            // Makes the padding symmetric by taking the larger side of each pair, e.g. start 4 and
            // end 10 both become 10.
            int paddingHorizontal = Math.max(getPaddingStart(), getPaddingEnd());
            int paddingVertical = Math.max(getPaddingTop(), getPaddingBottom());
            trace("llgmo");
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        }

        // This must come after setPadding, since it reads the final padding. Example: a 1080px
        // screen at density 3 gives 76dp = 228px, and 5dp padding gives 15px per side, so the
        // width is 1080 - 228 + 30 = 882.
        adWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dipToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();

        noOp();

        // When loading from here the listener is still null, so early events reach no one unless
        // setListener is called before they fire.
        if (autoLoad) loadAd();
        trace("evlqpanpjs");
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        int height = getHeight();
        noOp();
        // Draw only when there is room inside the vertical padding, but cover the full view height
        if (height - (getPaddingTop() + getPaddingBottom()) > 0) {
            // Drawn before super.dispatchDraw so the children paint over it. It spans from x 0 to
            // adWidth and covers the full height, padding included.
            canvas.drawRoundRect(0, 0, adWidth, height, radius, radius, paint);
        }

        super.dispatchDraw(canvas);
        noOp();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trace("wilesmo");
        // Removing the background leaves only the rounded rectangle visible; once it is null, this
        // branch no longer runs.
        if (getBackground() != null) {
            //清空背景
            setBackground(null);
        }
        noOp();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //限制宽度。让广告宽度精确
        int feedAdWidthMeasureSpec = MeasureSpec.makeMeasureSpec(adWidth, MeasureSpec.EXACTLY);
        // The parent's width constraint is replaced by an exact adWidth, while the height spec
        // passes through unchanged.
        super.onMeasure(feedAdWidthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only LinearLayout, RelativeLayout and FrameLayout params are centered; any other type is
     * left as it is.
     */
    private void centerLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            noOp();
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
        noOp();

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Centering is applied before super stores the params, so the parent sees the gravity or
        // rule.
        if (centerHorizontal) {
            trace("oiwffel");
            centerLayoutParams(params);
        }

        super.setLayoutParams(params);
    }

    public void setListener(AdProvider.AdCallback listener) {
        this.listener = listener;
        noOp();
    }

    public void setAdCodeAndLoad(String adCode) {
        this.adCode = adCode;
        noOp();
        loadAd();
    }

    public void loadAd() {
        // Loading proceeds only if ignoreAppOpen is set or the located service reports enabled;
        // otherwise the call does nothing.
        if (ignoreAppOpen || ServiceLocator.getService().isEnabled()) {
            Context context = getContext();
            // A context that is not an Activity skips loading without any error or callback.
            if (context instanceof Activity) {
                AdSlotConfig adParams = new AdSlotConfig()
                        .setContainer(this)
                        .setAdCode(adCode)
                        .setAutoCache(autoCache)
                        .setAutoBackup(autoBackup);
                trace("tpfv");
                AdLoaderManager.loadFeedAd((Activity) context, adParams, new AdShowCallback() {
                    @Override
                    public void onAdShow() {
                        super.onAdShow();
                        noOp();
                        // The listener is read when each event fires, so a listener set after
                        // loading starts still receives the events.
                        if (getListener(FeedAdView.this) != null) {
                            getListener(FeedAdView.this).onAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        noOp();
                        if (getListener(FeedAdView.this) != null) {
                            getListener(FeedAdView.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        noOp();
                        if (getListener(FeedAdView.this) != null) {
                            getListener(FeedAdView.this).onError(code, message);
                        }
                    }
                });
            }
            noOp();
        } else {
            noOp();
        }
    }

    /**
     * The new autoCache value persists, so later plain loadAd calls use it too.
     */
    public void loadAdWithCache(String adCode, boolean needAutoCache) {
        this.autoCache = needAutoCache;
        noOp();
        this.adCode = adCode;
        loadAd();
    }

    /**
     * Static accessor used by the anonymous callback to reach the view's current listener.
     */
    public static AdProvider.AdCallback getListener(FeedAdView view) {
        return view.listener;
    }

    public static void noOp() {
    }

    public static float trace(String tag) {
        return 0.43247372f;
    }
}
