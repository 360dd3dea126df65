/*
 * Shows the reward for finishing an extra home-screen task as a dialog-style screen. The card
 * flips and slides in while a native feed ad loads. A 3-second progress bar then gives way to
 * either a double-reward button or an accept button. Doubling shows a loading dialog, plays a
 * rewarded video, records it and requests an award; the returned weight is added to the amount and
 * the ad is reloaded. Accept and close both post a timer event on EventBus and hand the current
 * weight to RedPacketRewardActivityDialog. All visibility changes go through one ConstraintSet,
 * cloned once in bindViews, so each change builds on the earlier ones.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import calrolia.ayrumas0.atuielxf4.banner.NativeFeedAdView;
import renbezo.sdk.core.manager.AdLoaderManager;

import report.AdRecorder;

import annotation.NotNull;

import org.greenrobot.eventbus.EventBus;

import app.ads2.AdConfigProvider;

import event.BusEvent;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import adcallback.JsonUtils;
import app.reward.RewardService;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

//首页额外任务领红包回调
public class ExtraRPAccountActivityDialog extends BaseActivity {

    /**
     * Holds the cumulative visibility state. Every applyTo writes all earlier changes back as
     * well, so the close button stays visible once it has been shown.
     */
    private ConstraintSet constraintSet;
    private ConstraintLayout contentLayout;
    private Group progressGroup;
    private ImageView closeImage;
    private NativeFeedAdView nativeFeedAd;
    private ImageView clickDoubleImage;
    private ImageView acceptImage;
    private TextView moneyText;
    private TextView tipsText;
    private ProgressBar progressBar;
    private ValueAnimator progressAnimator;
    private ImageView doubleFlagImage;
    private LottieAnimationView fingerAnimation;
    private TextView unitText;

    /**
     * Starts from the intent extra and grows with each award's addWeight. Values below 0.1 are
     * shown as coins; other values are divided by ten and shown as yuan.
     */
    private double rewardWeight = 0;//添加
    /**
     * When true, applyLayoutState offers only the accept button and the double flag. It is set
     * from the start in answer mode and as soon as a double request begins.
     */
    private boolean answered = false;
    /**
     * Blocks a second rewarded-video request. It is cleared on an invalid video, an award success
     * or an award failure.
     */
    private boolean isDoubling = false;//是否正在双倍
    private boolean isAnswerMode = false;//是否是答题模式
    private String moneyString;
    /**
     * When above zero and nothing has been answered yet, the layout offers the double button
     * instead of accept.
     */
    private int remain;
    /**
     * Picks which timer event sendTimerEvent posts.
     */
    private boolean notifyClose;
    private CoinLoadDialogFragment coinLoadingDialog;

    @Override
    public boolean isStatusBarVisible() {
        return true;
    }

    /**
     * Empty, so the back gesture does nothing. Together with onKeyDown, this leaves the user only
     * the close and accept buttons to exit.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_extra_rp_account;
    }

    @Override
    public void initData(@Nullable @NotNull Bundle savedInstanceState) {
        // Extras must be read before bindClickListeners and showNativeFeed, because both branch on
        // isAnswerMode and showNativeFeed formats rewardWeight.
        if (getIntent() != null) {
            rewardWeight = getIntent().getDoubleExtra("addWeight", 0);
            isAnswerMode = getIntent().getBooleanExtra("is_answer", false);
            // Answer mode counts as already answered, so its layout never offers doubling.
            if (isAnswerMode) {
                answered = true;
            }
            remain = getIntent().getIntExtra("remain", 0);
            notifyClose = getIntent().getBooleanExtra("notifyClose", false);
        }
        bindViews();
        bindClickListeners();

        showNativeFeed();
        playEntryAnimation();
    }

    private void playEntryAnimation() {
        // Scales the camera distance by screen density so the Y-axis flip does not clip. For
        // example, a density of 3 gives 48000.
        contentLayout.setCameraDistance(contentLayout.getResources().getDisplayMetrics().density * 16000.0f);

        final ObjectAnimator xRotate = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180, 0);
        // The set's setDuration(1000) gives every child a 1000 ms duration but keeps this 500 ms
        // delay, so the flip runs from 500 to 1500 ms.
        xRotate.setStartDelay(500);

        final ObjectAnimator translationY = ObjectAnimator.ofFloat(contentLayout, "translationY", ScreenUtils.getScreenHeight(), 0);
        // The seven keyframes are spread evenly over 1000 ms. Scale reaches 0.2 at about 167 ms,
        // holds until 500 ms, then grows to 1 by 1000 ms, while the card slides up from one screen
        // height below.
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(contentLayout, "alpha", 0, 1);

        final AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(translationY, scaleX, scaleY, alpha, xRotate);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * Fills in the amount first, then loads the ad under a code that depends on the mode. The
     * close button appears after 3 seconds, the same length as the progress bar.
     */
    private void showNativeFeed() {
        updateMoneyText();

        if (isAnswerMode) {
            nativeFeedAd.setAdCode("chicken_ansafter_nativefeed");
        } else {
            nativeFeedAd.setAdCode("chicken_extafter_nativefeed");
        }
        nativeFeedAd.load();

        if (handler == null) {
            // Created lazily on the main looper, so the delayed close-button reveal runs on the UI
            // thread.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(() -> showCloseButton(), 3000);

        startProgressAnimation();
    }

    private void bindViews() {
        contentLayout = findViewById(R.id.cl_content);
        closeImage = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        tipsText = findViewById(R.id.tv_tips);
        progressBar = findViewById(R.id.pb);
        progressGroup = findViewById(R.id.pb_group);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        clickDoubleImage = findViewById(R.id.iv_click_double);
        acceptImage = findViewById(R.id.iv_accept);
        doubleFlagImage = findViewById(R.id.iv_double_flag);
        fingerAnimation = findViewById(R.id.lottie_finger);
        unitText = findViewById(R.id.tv_unit);

        // Cloning captures the inflated constraints and must come after the views are found.
        // Otherwise applyTo would push an empty set onto the layout.
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(acceptImage, this::onAcceptClick);
        QfqFunctionUtil.setClickEvent(clickDoubleImage, this::onDoubleClick);

        if (!isAnswerMode) {
            // Outside answer mode, the ad becoming visible ends the progress early and reveals the
            // buttons. In answer mode, only the end of the progress bar does this.
            nativeFeedAd.setListener(new RewardService() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    applyLayoutState();
                }
            });
        }
    }

    private void onAcceptClick() {
        // Accept and close behave the same way: post the timer event, then move on to the reward
        // page.
        sendTimerEvent();
        openRewardPage();
    }

    private void onDoubleClick() {
        // One loading dialog is reused across taps. The isAdded check stops it from being shown
        // twice, and the destroyed check stops it from being shown after teardown.
        if (coinLoadingDialog == null) {
            coinLoadingDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadingDialog.isAdded()) {
            coinLoadingDialog.show(getSupportFragmentManager(), "coinLoading");
        }

        if (isDoubling) {
            return;
        }
        isDoubling = true;
        // Set before the video result arrives, so any later layout pass shows accept even if this
        // request does not pay out.
        answered = true;

        requestDoubleAd();
    }

    private void requestDoubleAd() {
        //请求双倍奖励
        AdLoaderManager.loadRewardedVideoSimple(this, "chicken_extdouble_reward", new JsonUtils() {
            // Filled by onExtraData before onResponse reads it. If it never arrives, null is
            // passed on in place of an encrypted string.
            public String secret;

            @Override
            public void onExtraData(String secret) {
                this.secret = secret;
            }

            @Override
            public void onResponse(boolean valid, String verifyResult) {
                if (coinLoadingDialog != null) {
                    coinLoadingDialog.dismiss();
                }

                if (valid) {
                    // The same constant 4 is used for the config lookup, the recorder and the
                    // award request.
                    int adId = AdConfigProvider.getAdId(4);
                    String encryString = secret != null ? QfqAESUtil.encrypt(secret) : null;
                    AdRecorder.record(verifyResult, adId, 4, encryString);
                    requestAward(verifyResult, adId, 4, encryString);
                } else {
                    // An invalid video unlocks the double button for another try. answered stays
                    // true, so a later layout pass still shows accept.
                    isDoubling = false;
                }
            }
        });
    }

    private void onCloseClick() {
        sendTimerEvent();
        openRewardPage();
    }

    private void openRewardPage() {
        // Passes the current weight, including any amount already added by doubling.
        Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
        intent.putExtra("addWeight", rewardWeight);//额外任务添加数值
        startActivity(intent);
        finish();
    }

    private void showCloseButton() {
        // Goes through constraintSet rather than the view directly, so later applyTo calls keep
        // the button visible.
        constraintSet.setVisibility(closeImage.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }

    private void updateMoneyText() {
        // 0.05 gives (int) 50.0, which is shown as 50 coins.
        if (rewardWeight < 0.1) {
            int amount = (int) (rewardWeight * 1000);
            moneyText.setText(amount + "");
            unitText.setText("金币");
        } else {
            // Divides by ten, rounds half-up to two decimals, then trims one trailing zero. For
            // example, 1.5 gives 0.15, and 10.0 gives 1.00 and then 1.0. Only one zero is ever
            // removed.
            moneyString = BigDecimal.valueOf(rewardWeight).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
            try {
                if (!StringUtils.isEmpty(moneyString) && moneyString.endsWith("0")) {
                    moneyString = moneyString.substring(0, moneyString.length() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            moneyText.setText(moneyString + "");
            unitText.setText("元");
        }
    }

    private void sendTimerEvent() {
        // Which timer restarts depends on how the dialog was opened.
        if (notifyClose) {
            EventBus.getDefault().post(new BusEvent("NOTIFY_START_TIMER", null));
        } else {
            EventBus.getDefault().post(new BusEvent("START_EXTRA_MISSION_TIMER", null));
        }
    }

    private ValueAnimator getValueAnimator() {
        // Built once and reused on each restart. Its end listener switches from the progress bar
        // to the button layout.
        if (progressAnimator == null) {
            progressAnimator = ObjectAnimator.ofInt(0, 100);
            progressAnimator.setDuration(3000);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                progressBar.setProgress(value);
            });
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    applyLayoutState();
                }
            });
        }
        return progressAnimator;
    }

    private void startProgressAnimation() {
        // Cancelling first makes a restart begin again from 0.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }

        ValueAnimator valueAnimator = getValueAnimator();
        valueAnimator.start();
    }

    private void applyLayoutState() {
        // Stops the bar in case the ad showed before the 3 seconds were up.
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
        }

        constraintSet.setVisibility(progressGroup.getId(), View.INVISIBLE);

        // Three outcomes: answered shows accept with the double flag; remaining doubles show the
        // double button with the finger hint; anything else shows only accept.
        if (answered) {
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(doubleFlagImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
        } else if (remain > 0) {
            constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(clickDoubleImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(doubleFlagImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(doubleFlagImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
        }

        constraintSet.applyTo(contentLayout);

        // Reads the view after applyTo. The pulse starts only if none is attached, so repeated
        // passes do not stack it.
        if (clickDoubleImage.getVisibility() == View.VISIBLE) {
            if (clickDoubleImage.getAnimation() == null) {
                // Pulses the double button between the resource's scales every 500 ms, reversing
                // without end.
                Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
                scaleAnimation.setDuration(500);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                clickDoubleImage.startAnimation(scaleAnimation);
            }
        } else {
            clickDoubleImage.clearAnimation();
        }
    }

    private void requestAward(String mgdResult, int adId, int status, String data) {
        // Sends the video verification, ad id, status and encrypted secret. The literal 1 is
        // passed through unchanged.
        QuaraNexApi.getInstance().requestAdAward(mgdResult, adId, status, data, 1, new ObserverHub<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean data) {
                // Posted on every success, even when the response carries no feed data.
                EventBus.getDefault().post(new BusEvent("REDUCE_INDEX_MISSION_COUNT", 1));

                isDoubling = false;
                if (data == null || data.getFeed() == null) {
                    return;
                }

                //更新值
                String test = "addWeight--->" + rewardWeight;

                // The addition is cumulative. For example, 1.5 plus an award of 1.5 gives 3.0,
                // which is shown as 0.3 yuan.
                rewardWeight += data.getFeed().getAddWeight();
                //更新小鸡重量
                EventBus.getDefault().post(new BusEvent("UPDATE_CHICKEN_WEIGHT", data.getFeed().getWeight()));

                //更新文本
                updateMoneyText();

                //更新ui
                constraintSet.setVisibility(progressGroup.getId(), View.VISIBLE);
                // The bar is shown and restarted. When it ends, applyLayoutState runs again, and
                // because answered is now true it settles on accept with the double flag.
                constraintSet.setVisibility(doubleFlagImage.getId(), View.VISIBLE);
                constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);
                constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
                constraintSet.applyTo(contentLayout);
                // Stops the pulse, since the double button is now hidden.
                clickDoubleImage.clearAnimation();
                startProgressAnimation();

                //请求信息流双倍
                if (nativeFeedAd != null && !isAnswerMode) {
                    // Only outside answer mode is the ad reloaded, under the after-double code.
                    nativeFeedAd.setAdCode("chicken_extdoubleafter_nativefeed");
                    nativeFeedAd.load();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure unlocks doubling again and shows the server message only when it is
                // non-empty.
                isDoubling = false;
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The animator is stopped and dropped so a later end callback cannot re-apply the layout
        // to the dead screen.
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }

        if (clickDoubleImage != null) {
            clickDoubleImage.clearAnimation();
        }
    }

    //禁止返回按钮事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the screen cannot be dismissed without choosing close or
        // accept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
