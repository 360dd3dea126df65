package reward.popup;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.config.model.AdRequest;
import ad.popup.AdPopupActivity;
import app.ad.config.AdPopupInfo;
import app.ads.AdSdkManager;
import app.ads2.AppHelper;
import app.ads2.Constants;
import app.ads2.DisplayUtils;
import app.ads2.RequestSigner;

import com.chicken.luckycome.R;

/**
 * The gift-pack popup (types 4 and 5 of AppRouter.openPopWindowByType), built from an
 * {@link AdPopupInfo} under "ext_popwindow_model": title, three text lines, one action button
 * and a feed ad for adCode. The button's data goes to the opening page through CallbackCenter
 * under md5(fromUrl) (AdPopupActivity.handleAction); "close", "inherit" and "triggerad" also
 * close the popup. The close icon follows closeButton: absent = shown at once, visible 1 = shown
 * after closeButton.time seconds, otherwise hidden.
 */
public class PackPopActivity extends AdPopupActivity {

    public AdPopupInfo popupInfo;

    private TextView titleText;
    private TextView text1View;
    private TextView text2View;
    private TextView text3View;
    private LinearLayout actionButton;
    private TextView actionText;
    private ImageView videoIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getClass().getSimpleName();
        try {
            popupInfo = (AdPopupInfo) getIntent().getSerializableExtra(Constants.POPWINDOW_MODEL_KEY);
        } catch (Exception e) {
            popupInfo = null;
        }
        if (popupInfo == null) {
            finish();
            return;
        }
        setContentView(getLayoutId());
        slotId = AppHelper.isNullOrEmpty(popupInfo.fromUrl) ? null : RequestSigner.md5(popupInfo.fromUrl);
        closeButton = findViewById(R.id.qfq_pack_pop_close_iv);
        countdownText = findViewById(R.id.qfq_pack_pop_countdown_tv);
        adContainer = findViewById(R.id.qfq_pack_pop_ad_container);
        titleText = findViewById(R.id.qfq_pack_pop_title_tv);
        text1View = findViewById(R.id.qfq_pack_pop_text1_tv);
        text2View = findViewById(R.id.qfq_pack_pop_text2_tv);
        text3View = findViewById(R.id.qfq_pack_pop_text3_tv);
        actionButton = findViewById(R.id.qfq_pack_pop_btn);
        actionText = findViewById(R.id.qfq_pack_pop_btn_tv);
        videoIcon = findViewById(R.id.qfq_pack_pop_video_iv);
        registerCloseListener();
        if (!AppHelper.isNullOrEmpty(popupInfo.adCode)) {
            adPlacement = new AdRequest.Builder()
                    .adCode(popupInfo.adCode)
                    .adViewAcceptedSize(DisplayUtils.getScreenWidth(this) - DisplayUtils.dipToPx(this, 76f), 0)
                    .userId(AdSdkManager.getInstance().getAdId())
                    .build();
            showAd(adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
            bindViews();
        }
    }

    /** The page's layout; the variants carry the same view ids. */
    protected int getLayoutId() {
        return R.layout.qfq_activity_pack_pop;
    }

    @Override
    public void bindViews() {
        setTextOrHide(titleText, popupInfo.title);
        setTextOrHide(text1View, popupInfo.text1);
        setTextOrHide(text2View, popupInfo.text2);
        setTextOrHide(text3View, popupInfo.text3);
        final AdPopupInfo.TopButtonInfo button = popupInfo.topButtonInfo;
        if (button == null) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionText.setText(AppHelper.isNullOrEmpty(button.text) ? "立即领取" : button.text);
            videoIcon.setVisibility(button.isVideo == 1 ? View.VISIBLE : View.GONE);
            // able 1 = the button can be used now; otherwise it is shown greyed and takes no click.
            boolean able = button.able == 1;
            actionButton.setEnabled(able);
            actionButton.setAlpha(able ? 1f : 0.4f);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(button.data);
                }
            });
        }
        bindCloseButton();
    }

    private void bindCloseButton() {
        final AdPopupInfo.CloseButton close = popupInfo.closeButton;
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(close == null || AppHelper.isNullOrEmpty(close.data) ? Constants.CLOSE_ACTION : close.data);
            }
        });
        countdownText.setVisibility(View.GONE);
        if (close == null) {
            closeButton.setVisibility(View.VISIBLE);
            return;
        }
        if (close.visible != 1) {
            closeButton.setVisibility(View.GONE);
            return;
        }
        if (close.time <= 0) {
            closeButton.setVisibility(View.VISIBLE);
            return;
        }
        closeButton.setVisibility(View.GONE);
        countdownText.setVisibility(View.VISIBLE);
        countdownText.setText(String.valueOf(close.time));
        closeTimer = new CountDownTimer(close.time * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                countdownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        }.start();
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
    }

    @Override
    public void onBackPressed() {
        // Back works like the close icon, and only while that icon is shown.
        if (closeButton != null && closeButton.getVisibility() == View.VISIBLE) {
            closeButton.performClick();
        }
    }
}
