/*
 * Shows a popup ad in an inflated layout whose close button becomes usable only after a countdown.
 * The four-argument constructor runs the whole flow: initAdRequest sizes the ad from screen width
 * and orientation and looks up its config, initView inflates the layout and wires the close click,
 * and showAd gets an AdProvider from AdFactory, loads into the container, starts a countdown and
 * applies the width. Provider callbacks set the shared flags adShown and adClicked and, on show,
 * restart the countdown. Those flags, with timeout and closeClicked, decide whether a close click
 * removes the view.
 */
package ads.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chicken.luckycome.R;
import ad.config.model.AdRequest;
import ad.config.model.AdConfigParams;

import app.ads2.AdConfigProvider;
import app.ads2.DisplayUtils;
import app.ads2.AppHelper;
import app.ads2.AdFactory;

import adapi.AdProvider;

public class PopupAdView extends FrameLayout {
    private AdRequest adRequest;
    private AdConfigParams adInfo;
    private Context context;
    private boolean isShowIcon;
    private RelativeLayout container;
    private RelativeLayout closeLayout;
    private ImageView closeImage;
    private TextView countText;
    private RelativeLayout rootLayout;
    private AdProvider adProvider;
    private CountDownTimer countDownTimer;
    private int timeout;
    private String adCode;
    private boolean adClicked;
    private boolean adShown;
    private boolean closeClicked;
    private int orientation;
    private int adWidth;

    /**
     * Sets defaults only; used alone it inflates no layout and requests no ad.
     */
    public PopupAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adShown = false;
        adClicked = false;
        orientation = AdRequest.VIDEO_ORIENTATION_VERTICAL;
    }

    /**
     * Order matters: context must be set before initAdRequest uses it, and initAdRequest sets
     * adWidth and isShowIcon before initView and showAd read them.
     */
    public PopupAdView(Context context, AttributeSet attrs, String adCode, boolean isShowIcon) {
        this(context, attrs);

        this.context = context;
        isPortrait();

        initAdRequest(adCode, isShowIcon);
        initView();
        showAd();
    }

    private void initView() {
        // Passing this as root attaches the inflated layout as children of this FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.qfq_activity_pop_ad, this);

        rootLayout = (RelativeLayout) rootView.findViewById(R.id.qfq_pop_ad_root_rl);
        container = (RelativeLayout) rootView.findViewById(R.id.qfq_pop_ad_container);
        closeLayout = (RelativeLayout) rootView.findViewById(R.id.qfq_pop_ad_close_rl);
        // Stays disabled until the countdown's last tick or onFinish enables it.
        closeLayout.setEnabled(false);
        closeImage = (ImageView) rootView.findViewById(R.id.qfq_pop_ad_close_iv);
        countText = (TextView) rootView.findViewById(R.id.qfq_pop_ad_count_tv);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // timeout keeps its default 0 when the config has no channel, so such ads close on
                // the first click.
                if (timeout == 0) {
                    ((ViewGroup) PopupAdView.this.getParent()).removeView(PopupAdView.this);
                    return;
                }
                if (adClicked) {
                    ((ViewGroup) PopupAdView.this.getParent()).removeView(PopupAdView.this);
                    return;
                }
                // 首次点击走 dismiss()，再次点击直接移除
                if (!closeClicked) {
                    closeClicked = true;
                    dismiss();
                } else {
                    ((ViewGroup) PopupAdView.this.getParent()).removeView(PopupAdView.this);
                }
            }
        });
        setTranslucent(isShowIcon);
    }

    private void showAd() {
        // loadAd also starts the countdown; the width is applied after loading has begun.
        loadAd(container);
        applyContainerWidth();
    }

    private void startCountdown() {
        closeLayout.setVisibility(View.INVISIBLE);
        // 3 gives a 4000 ms timer; the close area stays invisible until onAdShow, onError or
        // onFinish makes it visible.
        createCountdownTimer(3).start();
    }

    private void applyContainerWidth() {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = adWidth;
        container.setLayoutParams(layoutParams);
    }

    private boolean isPortrait() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    private void initAdRequest(String adId, boolean isShowIcon) {
        this.adCode = adId;
        this.isShowIcon = isShowIcon;
        if (AppHelper.isNullOrEmpty(adId)) {
            removeFromParent();
            return;
        }
        if (isPortrait()) {
            // Example: with a 1080 px screen width and dipToPx giving 228 px for 76dp, adWidth is
            // 852 px; in landscape a 2340 px width gives 1170 minus the 47dp margin.
            adWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dipToPx(context, 76);
            orientation = AdRequest.VIDEO_ORIENTATION_VERTICAL;
        } else {
            adWidth = DisplayUtils.getScreenWidth(context) / 2 - DisplayUtils.dipToPx(context, 47);
            orientation = AdRequest.VIDEO_ORIENTATION_HORIZONTAL;
        }

        this.adRequest = new AdRequest.Builder().adCode(adId).adViewAcceptedSize(adWidth, 0).orientation(orientation).build();
        this.adInfo = AdConfigProvider.getAdInfo(this.adRequest.getAdCode(), 0);
        // A missing config or empty ad id hides the view and skips the timeout lookup, leaving
        // timeout at 0.
        if (this.adInfo == null || AppHelper.isNullOrEmpty(adInfo.getAdId())) {
            removeFromParent();
            return;
        }

// 获取广告超时展示倒计时时间
        if (!AppHelper.isNullOrEmpty(adInfo.getChannel())) {
            this.timeout = AdConfigProvider.getTimeout(adId, adInfo.getChannel());
        }

    }

    public void loadAd(RelativeLayout relativeLayout) {
        // The context is cast to Activity, so constructing this view with a non-Activity context
        // throws ClassCastException here.
        this.adProvider = AdFactory.create(this.adInfo, this.adRequest, (Activity) this.context);
        if (this.adProvider == null) {
            removeFromParent();
            return;
        }

        this.adProvider.loadAd(relativeLayout, new AdProvider.AdCallback() {
            public void onAdShow() {
                adShown = true;

// 展示关闭按钮
                PopupAdView.this.showCloseButton();
            }

            public void onAdClicked() {
                adClicked = true;
            }

            // Makes the close area visible, but it only becomes clickable when the running
            // countdown enables it.
            public void onError(int code, String msg) {
                closeLayout.setVisibility(View.VISIBLE);
            }
        });
        // The countdown starts right after loadAd, before any callback fires.
        startCountdown();
    }

    /**
     * These checks run from the constructor, before the view has a parent: then the view is
     * hidden instead, so it shows nothing once it is added.
     */
    private void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(PopupAdView.this);
        } else {
            setVisibility(View.GONE);
        }
    }

    private void setTranslucent(boolean translucent) {
        if (translucent) {
            // Fully transparent background; the theme is set on the context passed in, not only on
            // this view.
            rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
            context.setTheme(R.style.QFQFullTranslucentTheme);
            closeLayout.setBackground(context.getDrawable(R.mipmap.qfq_reward_countdown_black_close));
        }
    }

    public void showCloseButton() {
        // Cancels the first countdown so two timers never write to countText at once, then starts
        // a fresh 3-second one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (closeLayout != null) {
            closeLayout.setVisibility(VISIBLE);
            createCountdownTimer(3).start();
        }
    }

    private CountDownTimer createCountdownTimer(int targetSize) {
        closeLayout.setEnabled(false);
        // Example: targetSize 3 gives (3 + 1) * 1000 = 4000 ms; zero or negative also gives 4000
        // ms.
        long totalMillis = targetSize > 0 ? (targetSize + 1) * 1000 : 1000 * 4;

        countDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 2999 ms left gives 2 and shows "2"; under 1000 ms gives 0, which shows
                // the close image and enables the button.
                int second = (int) (millisUntilFinished) / 1000;
                if (second > 0) {
                    countText.setText("" + second);
                    closeImage.setVisibility(View.GONE);
                } else {
                    countText.setText("");
                    closeImage.setVisibility(View.VISIBLE);
                    closeLayout.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                countText.setText("");
                closeImage.setVisibility(View.VISIBLE);
                closeLayout.setEnabled(true);
                closeLayout.setVisibility(View.VISIBLE);
            }
        };
        return countDownTimer;
    }

    private void dismiss() {
        // Before the ad has shown, the first close click removes the view; once shown, this branch
        // only reads the container's screen location, so removal waits for the second click.
        if (!adShown) {
            ((ViewGroup) getParent()).removeView(PopupAdView.this);
        } else {
            try {
                int[] location = new int[2];
                container.getLocationOnScreen(location);
            } catch (Exception e) {
            }
        }
    }
}
