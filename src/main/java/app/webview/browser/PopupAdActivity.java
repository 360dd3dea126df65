/*
 * Shows one pop-up ad for the "ad_code" intent extra inside a sized container and controls when
 * its close button works. onCreate runs a fixed order: loadAdParams resolves the ad config and
 * builds the request, initViews wires the close control, and showAd has AdFactory create a
 * provider and load into the container. The close control starts hidden and disabled behind a
 * short countdown, which is restarted once the ad reports it is shown. A close click is decided by
 * flags shared between the ad callbacks and the listener: countdownSeconds, adClicked,
 * closeRequested and finishWhenReady.
 */
package app.webview.browser;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;
import com.chicken.luckycome.R;

import app.ads2.AdConfigProvider;
import app.ads2.AdFactory;
import app.ads2.AppHelper;
import app.ads2.DisplayUtils;

import adapi.AdProvider;

public class PopupAdActivity extends AppCompatActivity {

    private Context context;

    private String adCode;

    private RelativeLayout rootLayout;
    private RelativeLayout adContainer;
    private RelativeLayout closeLayout;
    private ImageView closeImage;
    private TextView countText;

    /**
     * Created by AdFactory in loadAd; a null result finishes the activity.
     */
    private AdProvider adView;

    private int adWidth;
    private boolean transparent;

    /**
     * Taken from getPlatformIndex when the ad config has a channel, otherwise it stays 0. The
     * close listener is its only reader, and 0 makes any click close at once. The timers
     * themselves always run with 3.
     */
    private int countdownSeconds;

    private CountDownTimer countDownTimer;

    private AdConfigParams adInfo;

    private AdRequest adRequest;

    /**
     * Set by the first close click while an ad is showing, so that the next click finishes.
     */
    private boolean closeRequested;

    /**
     * Becomes true in onAdShow; before that, requestClose finishes immediately.
     */
    private boolean finishWhenReady = false;

    /**
     * Set by onAdClicked; once true, a close click always finishes.
     */
    private boolean adClicked = false;

    private int orientation = AdRequest.VIDEO_ORIENTATION_VERTICAL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qfq_activity_pop_ad);
        context = this;

        isPortrait();

        loadAdParams();
        initViews();
        showAd();
    }

    private boolean isPortrait() {
        Configuration newConfig = getResources().getConfiguration();
        return newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The ad width is the screen width minus 76 dp in portrait, or half the screen width minus 47
     * dp in landscape. For example, if 76 dp is 228 px on a 1080 px wide screen, adWidth is 852.
     * The orientation chosen here goes into the AdRequest.
     */
    private void updateAdSize() {
        if (isPortrait()) {
            adWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dipToPx(this, 76.0f);
            orientation = AdRequest.VIDEO_ORIENTATION_VERTICAL;
        } else{
            adWidth = DisplayUtils.getScreenWidth(this) / 2 - DisplayUtils.dipToPx(this, 47.0f);
            orientation = AdRequest.VIDEO_ORIENTATION_HORIZONTAL;
        }
    }

    private void loadAdParams() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        adCode = bundle.getString("ad_code");
        transparent = getIntent().getBooleanExtra("is_transparent", false);

        if (AppHelper.isNullOrEmpty(adCode)) {
            finish();
            return;
        }

        updateAdSize();

        AdRequest.Builder builder = new AdRequest.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(adWidth, 0);

        adRequest = builder.orientation(orientation).build();

        // get ad by ad code
        adInfo = AdConfigProvider.getAdInfo(adRequest.getAdCode(), 0);

        // Without a config or an ad id there is nothing to show, so the activity finishes.
        if (adInfo == null || AppHelper.isNullOrEmpty(adInfo.getAdId())) {
            finish();
            return;
        } else {
            if (!AppHelper.isNullOrEmpty(adInfo.getChannel())) {
                countdownSeconds = AdConfigProvider.getPlatformIndex(adCode, adInfo.getChannel());
            }
        }
    }

    private void initViews() {
        rootLayout = findViewById(R.id.qfq_pop_ad_root_rl);
        adContainer = findViewById(R.id.qfq_pop_ad_container);
        closeLayout = findViewById(R.id.qfq_pop_ad_close_rl);
        // Stays disabled until a countdown tick reaches 0 or the countdown finishes.
        closeLayout.setEnabled(false);
        closeImage = findViewById(R.id.qfq_pop_ad_close_iv);
        countText = findViewById(R.id.qfq_pop_ad_count_tv);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With countdownSeconds 0 any click closes. Otherwise a click after an ad click
                // closes. The first click otherwise sets closeRequested and calls requestClose,
                // which closes only if the ad has not shown yet. A second click closes with the
                // fade transition.
                if (getCountdownSeconds(PopupAdActivity.this) == 0) {
                    finish();
                } else {
                    if (isAdClicked(PopupAdActivity.this)) {
                        finish();
                        return;
                    }

                    if (!isCloseRequested(PopupAdActivity.this)) {
                        setCloseRequested(PopupAdActivity.this, true);
                        requestClose();
                    } else {
                        finish();
                        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
                    }
                }
            }
        });

        applyTheme(transparent);
    }

    private void applyTheme(boolean flag) {
        if (flag) {
            // In transparent mode the root is fully transparent and the close control gets a dark
            // background image.
            rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
            this.setTheme(R.style.QFQFullTranslucentTheme);

            closeLayout.setBackground(getDrawable(R.mipmap.qfq_reward_countdown_black_close));
        }
    }

    private void showAd() {
        loadAd(adContainer);
        // The container width is applied after loading starts, using adWidth from updateAdSize.
        updateAdContainerWidth();
    }

    private void updateAdContainerWidth() {
        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
        params.width = adWidth;
        adContainer.setLayoutParams(params);
    }

    public void loadAd(RelativeLayout mContainer) {
        adView = AdFactory.create(adInfo, adRequest, this);

        if (adView == null) {
            finish();
            return;
        }

        adView.loadAd(mContainer, new AdProvider.AdCallback() {

            @Override
            public void onAdShow() {
                // Once the ad is visible, close requests stop finishing at once, and the close
                // control is disabled again for a fresh countdown.
                setFinishWhenReady(PopupAdActivity.this, true);
                restartCloseCountdown();
            }

            @Override
            public void onError(int adType, String error) {
                // Only makes the control visible; enabling it still comes from the running timer.
                closeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                setAdClicked(PopupAdActivity.this, true);
            }
        });
        // Starts right after the load request, independent of whether any callback ever fires.
        startCloseCountdown();
    }

    // finishes at once unless the ad is already showing
    private void requestClose() {
        // Once the ad is showing, this only reads the container's screen location and returns
        // without closing. Because closeRequested is already set, the next click finishes.
        if (!finishWhenReady) {
            finish();
            return;
        }

        try {
            int[] l = new int[2];
            adContainer.getLocationOnScreen(l);
        } catch (Exception e) {
            return;
        }
    }

    private void startCloseCountdown() {
        closeLayout.setVisibility(View.INVISIBLE);

        final CountDownTimer timer = createCountdown(3);
        timer.start();
    }

    private CountDownTimer createCountdown(int countdownSeconds) {
        closeLayout.setEnabled(false);

        // With 3 the timer runs (3 + 1) * 1000 = 4000 ms, and a non-positive value also falls back
        // to 4000. Ticks at about 3999, 2999, 1999 and 999 ms show 3, 2, 1 and then the close
        // icon, because integer division of 999 by 1000 gives 0.
        final long millis = countdownSeconds > 0 ? (countdownSeconds + 1) * 1000 : 4000;
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int surplusSecond = (int) millisUntilFinished / 1000;
                if (surplusSecond > 0) {
                    countText.setText(surplusSecond + "");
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

        // Kept in the field so restartCloseCountdown can cancel whichever timer is running.
        return countDownTimer;
    }

    /**
     * 取消倒计时并重新开始
     */
    public void restartCloseCountdown() {
        // Cancelling first keeps two timers from updating the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        closeLayout.setVisibility(View.VISIBLE);

        CountDownTimer timer = createCountdown(3);
        timer.start();
    }

    /**
     * These static accessors give the anonymous listener and ad callback access to this instance's
     * state.
     */
    public static boolean isAdClicked(PopupAdActivity activity) {
        return activity.adClicked;
    }

    public static boolean setFinishWhenReady(PopupAdActivity activity, boolean flag) {
        activity.finishWhenReady = flag;
        return flag;
    }

    public static boolean isCloseRequested(PopupAdActivity activity) {
        return activity.closeRequested;
    }

    public static boolean setCloseRequested(PopupAdActivity activity, boolean flag) {
        activity.closeRequested = flag;
        return flag;
    }

    public static boolean setAdClicked(PopupAdActivity activity, boolean adClicked) {
        activity.adClicked = adClicked;
        return adClicked;
    }

    public static void requestClose(PopupAdActivity activity) {
        activity.requestClose();
    }

    public static TextView getCountText(PopupAdActivity activity) {
        return activity.countText;
    }

    public static ImageView getCloseImage(PopupAdActivity activity) {
        return activity.closeImage;
    }

    public static RelativeLayout getCloseLayout(PopupAdActivity activity) {
        return activity.closeLayout;
    }

    public static int getCountdownSeconds(PopupAdActivity activity) {
        return activity.countdownSeconds;
    }
}
