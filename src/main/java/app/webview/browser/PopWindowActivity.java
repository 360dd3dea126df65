package app.webview.browser;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.config.model.AdRequest;
import ad.popup.AdPopupActivity;
import app.ad.config.AdDetailInfo;
import app.ads.AdSdkManager;
import app.ads2.AppHelper;
import app.ads2.Constants;
import app.ads2.DisplayUtils;
import app.ads2.RequestSigner;
import app.usercoin.ImageLoader;

import com.chicken.luckycome.R;

/**
 * The app's plain popup window (type 0), opened by PopupManager.openWebView and
 * AppRouter.openPopWindowByType/openPopWindowFromJson with an {@link AdDetailInfo} under
 * "ext_popwindow_model". It shows title, reward or description, up to three buttons and a feed
 * ad for the model's adCode. A button sends its data to the page that opened the popup through
 * CallbackCenter under md5(fromUrl); "close", "inherit" and "triggerad" also close the popup,
 * and "notification_popwindow_finish" + md5(fromUrl) closes it from outside.
 */
public class PopWindowActivity extends AdPopupActivity {

    private TextView titleText;
    private TextView rewardText;
    private TextView descText;
    private LinearLayout topButton;
    private TextView topButtonText;
    private ImageView videoIcon;
    private TextView multipleText;
    private TextView extraButton;
    private TextView bottomButton;
    private TextView bottomCloseText;
    private CountDownTimer bottomTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getClass().getSimpleName();
        try {
            adConfig = (AdDetailInfo) getIntent().getSerializableExtra(Constants.POPWINDOW_MODEL_KEY);
        } catch (Exception e) {
            adConfig = null;
        }
        if (adConfig == null) {
            finish();
            return;
        }
        setContentView(getLayoutId());
        slotId = AppHelper.isNullOrEmpty(adConfig.fromUrl) ? null : RequestSigner.md5(adConfig.fromUrl);
        findViews();
        registerCloseListener();
        if (!AppHelper.isNullOrEmpty(adConfig.adCode)) {
            adPlacement = new AdRequest.Builder()
                    .adCode(adConfig.adCode)
                    .adViewAcceptedSize(DisplayUtils.getScreenWidth(this) - DisplayUtils.dipToPx(this, 76f), 0)
                    .userId(AdSdkManager.getInstance().getAdId())
                    .build();
            showAd(adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
            bindViews();
        }
    }

    /** The page's layout; every variant carries the same view ids. */
    protected int getLayoutId() {
        return R.layout.qfq_activity_popwindow;
    }

    private void findViews() {
        closeButton = findViewById(R.id.qfq_popwindow_close_iv);
        countdownText = findViewById(R.id.qfq_popwindow_countdown_tv);
        iconView = findViewById(R.id.qfq_popwindow_icon_iv);
        adContainer = findViewById(R.id.qfq_popwindow_ad_container);
        titleText = findViewById(R.id.qfq_popwindow_title_tv);
        rewardText = findViewById(R.id.qfq_popwindow_reward_tv);
        descText = findViewById(R.id.qfq_popwindow_desc_tv);
        topButton = findViewById(R.id.qfq_popwindow_top_btn);
        topButtonText = findViewById(R.id.qfq_popwindow_top_btn_tv);
        videoIcon = findViewById(R.id.qfq_popwindow_video_iv);
        multipleText = findViewById(R.id.qfq_popwindow_multiple_tv);
        extraButton = findViewById(R.id.qfq_popwindow_extra_btn);
        bottomButton = findViewById(R.id.qfq_popwindow_bottom_btn);
        bottomCloseText = findViewById(R.id.qfq_popwindow_bottom_close_tv);
    }

    @Override
    public void bindViews() {
        setTextOrHide(titleText, adConfig.title);
        if (adConfig.hasReward == 1) {
            String unit = adConfig.rewardUnit == null ? "" : adConfig.rewardUnit;
            setTextOrHide(rewardText, adConfig.rewardCount == null ? null : adConfig.rewardCount + unit);
        } else {
            rewardText.setVisibility(View.GONE);
        }
        String desc = !AppHelper.isNullOrEmpty(adConfig.coinDesc) ? adConfig.coinDesc : adConfig.desc;
        setTextOrHide(descText, desc);
        if (!AppHelper.isNullOrEmpty(adConfig.iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, adConfig.iconUrl, iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        bindTopButton();
        bindExtraButton();
        bindBottomButton();
        bindCloseButtons();
    }

    private void bindTopButton() {
        final AdDetailInfo.TopButtonInfo info = adConfig.topButtonInfo;
        if (info == null) {
            topButton.setVisibility(View.GONE);
            return;
        }
        topButton.setVisibility(View.VISIBLE);
        topButtonText.setText(AppHelper.isNullOrEmpty(info.text) ? "领取" : info.text);
        videoIcon.setVisibility(info.isVideo == 1 ? View.VISIBLE : View.GONE);
        if (info.multipleCount > 1) {
            multipleText.setText(String.format("X%d倍", info.multipleCount));
            multipleText.setVisibility(View.VISIBLE);
        } else {
            multipleText.setVisibility(View.GONE);
        }
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(info.data);
            }
        });
    }

    private void bindExtraButton() {
        final AdDetailInfo.ExtraButton info = adConfig.extraButton;
        if (info == null || AppHelper.isNullOrEmpty(info.text)) {
            extraButton.setVisibility(View.GONE);
            return;
        }
        extraButton.setVisibility(View.VISIBLE);
        extraButton.setText(info.text);
        extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(info.data);
            }
        });
    }

    /**
     * With hasTimer the bottom button counts down first ("text1 N text2") and only then shows its
     * text and takes clicks.
     */
    private void bindBottomButton() {
        final AdDetailInfo.BottomButtonInfo info = adConfig.bottomButtonInfo;
        if (info == null) {
            bottomButton.setVisibility(View.GONE);
            return;
        }
        bottomButton.setVisibility(View.VISIBLE);
        final String text = AppHelper.isNullOrEmpty(info.text) ? "确定" : info.text;
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(info.data);
            }
        });
        if (info.hasTimer == 1 && info.time > 0) {
            bottomButton.setEnabled(false);
            final String before = info.text1 == null ? "" : info.text1;
            final String after = info.text2 == null ? "" : info.text2;
            bottomButton.setText(before + info.time + after);
            bottomTimer = new CountDownTimer(info.time * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    bottomButton.setText(before + ((millisUntilFinished + 999) / 1000) + after);
                }

                @Override
                public void onFinish() {
                    bottomButton.setText(text);
                    bottomButton.setEnabled(true);
                }
            }.start();
        } else {
            bottomButton.setText(text);
            bottomButton.setEnabled(true);
        }
    }

    /**
     * The top close icon appears after topCloseButton.time seconds (a countdown shows meanwhile);
     * without a topCloseButton it is there at once. The lower "close" text is shown only when
     * closeButton.visible is 1, after closeButton.time seconds.
     */
    private void bindCloseButtons() {
        final AdDetailInfo.TopCloseButton top = adConfig.topCloseButton;
        final String topAction = top == null || AppHelper.isNullOrEmpty(top.data) ? Constants.CLOSE_ACTION : top.data;
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(topAction);
            }
        });
        int topDelay = top == null ? 0 : top.time;
        final AdDetailInfo.CloseButton bottom = adConfig.closeButton;
        final boolean bottomVisible = bottom != null && bottom.visible == 1;
        final int bottomDelay = bottomVisible ? bottom.time : 0;
        if (bottomVisible) {
            bottomCloseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(AppHelper.isNullOrEmpty(bottom.data) ? Constants.CLOSE_ACTION : bottom.data);
                }
            });
        }
        bottomCloseText.setVisibility(bottomVisible && bottomDelay <= 0 ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(topDelay <= 0 ? View.VISIBLE : View.GONE);
        countdownText.setVisibility(topDelay > 0 ? View.VISIBLE : View.GONE);
        final int longest = Math.max(topDelay, bottomDelay);
        if (longest <= 0) {
            return;
        }
        final int topWait = topDelay;
        countdownText.setText(String.valueOf(topWait));
        closeTimer = new CountDownTimer(longest * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long elapsed = longest - (millisUntilFinished + 999) / 1000;
                updateClose(topWait, bottomVisible, bottomDelay, elapsed);
            }

            @Override
            public void onFinish() {
                updateClose(topWait, bottomVisible, bottomDelay, longest);
            }
        }.start();
    }

    private void updateClose(int topWait, boolean bottomVisible, int bottomDelay, long elapsed) {
        if (elapsed >= topWait) {
            countdownText.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            countdownText.setText(String.valueOf(topWait - elapsed));
        }
        if (bottomVisible && elapsed >= bottomDelay) {
            bottomCloseText.setVisibility(View.VISIBLE);
        }
    }

    private void onButton(String action) {
        // Without an action or a page to answer, the button just closes the popup.
        if (AppHelper.isNullOrEmpty(action) || AppHelper.isNullOrEmpty(slotId)) {
            closePopup();
            return;
        }
        handleAction(action);
    }

    private static void setTextOrHide(TextView view, String text) {
        if (AppHelper.isNullOrEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupAdView() {
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed() {
        // Also called when the ad shows: only an ad that never showed hides its space.
        if (!adShown && adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void releaseResources() {
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        if (bottomTimer != null) {
            bottomTimer.cancel();
            bottomTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        if (bottomTimer != null) {
            bottomTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key closes the popup only when the model allows it (noIntercept 1) or the
        // close icon is already shown.
        if (adConfig != null && (adConfig.noIntercept == 1
                || (closeButton != null && closeButton.getVisibility() == View.VISIBLE))) {
            onButton(Constants.CLOSE_ACTION);
        }
    }
}
