/*
 * Shows a banner ad inside a RelativeLayout and reloads it on a timer. loadAd allows at most one
 * load per interval, builds the banner once through the ad loader factory, shows it into this
 * layout, and schedules the next reload on a main-thread handler. The host activity's lifecycle
 * pauses and resumes that timer. Detaching from the window cancels the timer and releases the
 * banner and the observer.
 */
package calrolia.ayrumas0.atuielxf4.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ad.config.model.AdRequest;

import com.renbezo.sdk.R;

import app.ads2.DisplayUtils;

import app.popupwindow.AdHelper;

import adloader.AdConfigManager;
import adloader.BannerAdCallback;

/**
 * 广告条
 * 设置广告id 设置刷新频率
 *
 */
public class BannerAdView extends RelativeLayout {

    /**
     * Read once from the layout attribute; it is null when the attribute is not set.
     */
    private final String adCode;
    /**
     * Bound to the main looper and used only for the reload timer, so clearing all its callbacks
     * cancels only this view's pending reloads.
     */
    private final Handler handler;
    private AdStateListener callback;
    /**
     * 上一次加载广告的时间
     */
    private long lastLoadTime;

    /**
     * 广告间隔时间 毫秒
     **/
    private long interval;

    /**
     * Built on the first loadAd that gets past the context checks, then reused for later reloads
     * until the view detaches.
     */
    private BannerAdCallback adView;

    private LifecycleEventObserver lifecycleObserver;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        handler = new Handler(Looper.getMainLooper());
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QfqBannerAdView);
        // When the XML attributes are absent, the interval defaults to 30000 ms and auto-load
        // defaults to false.
        interval = array.getInteger(R.styleable.QfqBannerAdView_qfq_interval, 30000);
        adCode = array.getString(R.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean load = array.getBoolean(R.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        array.recycle();
        if (load) {
            loadAd();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // The cast holds because the observer is only registered when the context was a
        // FragmentActivity.
        if (lifecycleObserver != null) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCallback(AdStateListener callback) {
        this.callback = callback;
    }

    /**
     * 设置广告刷新时间
     *
     * @param interval 毫秒
     */
    public void setInterval(long interval) {
        this.interval = interval;
        // Reloading here applies the new interval at once: if enough time has already passed the
        // banner loads now, otherwise the pending retry is rescheduled with the new remaining
        // time.
        loadAd();
    }

    public void loadAd() {
        final long now = SystemClock.uptimeMillis();
        // 距上次加载未满间隔时，延后到间隔结束再加载
        if (0 != lastLoadTime && now - lastLoadTime < interval) {
            handler.removeCallbacksAndMessages(null);
            // The delay is the time left in the window: with interval 30000, last load at 10000
            // and now 25000, the retry runs after 15000 ms.
            handler.postDelayed(this::loadAd, interval - now + lastLoadTime);
            return;
        }
        Context context = getContext();
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (adView == null) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            int width = DisplayUtils.getScreenWidth(fragmentActivity.getApplicationContext());
            AdRequest adRequest = new AdRequest.Builder().adCode(adCode)
                    .adViewAcceptedSize(width, 0)
                    .userId(AdHelper.getMemberId())
                    .build();
            adView = AdConfigManager.getLoaderFactory().createBannerAd(adRequest, fragmentActivity);
            if (lifecycleObserver == null) {
                lifecycleObserver = this::onLifecycleEvent;
                fragmentActivity.getLifecycle().addObserver(lifecycleObserver);
            }
        }
        // The factory can return null; the listener is then told the bar is hidden, and this call
        // schedules no reload.
        if (adView == null) {
            if (callback != null) callback.onShowStateChanged(false);
            return;
        }
        // The time is recorded only after all early returns, so a skipped attempt does not restart
        // the throttle window.
        lastLoadTime = SystemClock.uptimeMillis();
        adView.destroy();
        adView.showInto(this, new BannerAdCallback.BannerListener() {
            @Override
            public void onAdShow() {
                if (callback != null)
                    callback.onShowStateChanged(true);
            }

            @Override
            public void onAdClose() {
                if (callback != null) callback.onShowStateChanged(false);
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onShowStateChanged(false);
                }
            }

            @Override
            public void onAdClicked() {

            }

        });
        // Replacing any pending reload keeps a single timer, so each completed call pushes the
        // next reload a full interval away.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::loadAd, interval);
    }

    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // On resume the cycle restarts through loadAd, which still applies the throttle. On pause,
        // pending reloads are dropped so nothing loads while the activity is paused.
        if (event == Lifecycle.Event.ON_RESUME) {
            loadAd();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Receives true when the banner shows, and false on close, on error, or when no banner could
     * be created.
     */
    public interface AdStateListener {
        /**
         * 广告栏显示/隐藏
         *
         * @param visible 是否显示
         */
        void onShowStateChanged(boolean visible);
    }

}
