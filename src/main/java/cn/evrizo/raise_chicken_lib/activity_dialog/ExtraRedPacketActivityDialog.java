/*
 * Shows a modal reward dialog with the current progress, a 3D flip-in entrance, a looping tap hint
 * on the open button, and a close button that appears after three seconds. Tapping open loads a
 * rewarded video and requests the award from the server. When the award comes back with feed data,
 * the page opens ExtraRPAccountActivityDialog and finishes. Tapping close reads the ad config and
 * either plays a full-screen ad first or closes at once. Either way it posts an event that
 * restarts the mission timer paused in initPage. The shared ConstraintSet, handler and request
 * flags make initPage's call order matter.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import config.ListenerRegistry;

import app.ads2.AdConfigProvider;

import calrolia.ayrumas0.atuielxf4.banner.NativeFeedAdView;
import renbezo.sdk.core.manager.AdLoaderManager;

import org.json.JSONObject;

import annotation.NotNull;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import listeners.Listener;

import report.AdRecorder;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import adcallback.JsonUtils;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 额外红包
 */
public class ExtraRedPacketActivityDialog extends BaseActivity {

    private ImageView closeView;
    private ImageView openView;

    private LottieAnimationView apertureLottie;
    private ConstraintLayout contentLayout;
    private NativeFeedAdView nativeFeedAd;
    private ProgressBar progressBar;
    private ImageView fingerView;
    private TextView progressText;
    /**
     * 限制一个布局操作句柄(ConstraintSet)
     */
    private ConstraintSet constraintSet;

    /**
     * 当前进度
     */
    private int percent;

    /**
     * 剩余次数
     */
    private int remain;

    /**
     * 关闭按钮是否通知启动计时
     */
    private boolean notifyClose;

    /**
     * Holds only the looping button-and-finger set from startFingerAnimation, so onDestroy can
     * cancel its endless repeats; the entrance set is a separate local.
     */
    private AnimatorSet animatorSet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_extra_red_packet;
    }

    /**
     * Created on the first open tap and reused for later taps.
     */
    private CoinLoadDialogFragment coinLoadingDialog;
    // 防止重复弹广告
    private boolean isRewardRequested = false;
    /**
     * Set when the close ad starts loading so repeated close taps do not load a second full-screen
     * ad; it is never cleared because the page finishes once that ad responds.
     */
    private boolean isCloseRequested = false;

    @Override
    public int getStatusBarHeight() {
        return 0;
    }

    @Override
    public void initPage(@Nullable @NotNull Bundle savedInstanceState) {
        // Without an intent or extras, progress and remaining stay 0 and closing posts
        // START_EXTRA_MISSION_TIMER.
        if (getIntent() != null) {
            percent = getIntent().getIntExtra("percent", 0);
            remain = getIntent().getIntExtra("remain", 0);
            notifyClose = getIntent().getBooleanExtra("notifyClose", false);
        }

        // Must run first: it fills the view fields and clones constraintSet, which updateProgress
        // and the animations edit.
        bindViews();

        bindClickListeners();

        // Also creates handler when it is null, which playEntryAnimation relies on to schedule the
        // aperture.
        updateProgress();

        playEntryAnimation();

        // Pauses the mission timer while the dialog is up; notifyMissionTimer posts the matching
        // start event on close.
        EventBus.getDefault().post(new BusEvent("PAUSE_EXTRA_MISSION_TIMER",null));
    }

    private void bindViews() {
        closeView = findViewById(R.id.iv_close);
        openView = findViewById(R.id.iv_open);

        contentLayout = findViewById(R.id.cl_content);
        nativeFeedAd = findViewById(R.id.native_feed_ad);

        progressBar = findViewById(R.id.pb);

        progressText = findViewById(R.id.tv_current_progress);

        fingerView = findViewById(R.id.iv_finger);

        apertureLottie = findViewById(R.id.lottie_aperture_bg);

        // 获取句柄
        constraintSet = new ConstraintSet();
        // 重头开始灌入约束关系
        constraintSet.clone(contentLayout);

        //加载信息流广告
        nativeFeedAd.load();
    }

    /**
     * 播放开屏动画
     */
    private void playEntryAnimation() {

        float distance = 16000;
        // The camera distance scales with screen density; with density 3 it is 3 × 16000 = 48000
        // pixels.
        float scale = contentLayout.getResources().getDisplayMetrics().density * distance;

        //设置摄像头距离(调整后将获得3D效果), view的宽高乘以(不够就设置大一些)
        contentLayout.setCameraDistance(scale);

        ObjectAnimator rotationY = ObjectAnimator.ofFloat(contentLayout,"rotationY",180f,0f);

        // The flip waits 500 ms, so the card rises at 180 degrees and turns to face front between
        // 500 and 1500 ms.
        rotationY.setStartDelay(500);


        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(contentLayout,"translationY",
                ScreenUtils.getScreenHeight(),0f
        );

        // Seven keyframes spread evenly over the duration hold the scale at 0.2 from one sixth to
        // half way, then grow through 0.4 and 0.8 to full size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(contentLayout,"scaleX",
                0f,.2f,.2f,.2f,.4f,.8f,1f
        );

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(contentLayout,"scaleY",
                0f,.2f,.2f,.2f,.4f,.8f,1f
        );

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentLayout,"alpha",
                0f,1f);

        AnimatorSet animatorSet = new AnimatorSet();
        // setDuration on the set gives every child 1000 ms, so translation, scale and alpha end at
        // one second while the delayed rotation ends at 1500 ms.
        animatorSet.setDuration(1000);

        animatorSet.playTogether(
                translationYAnimator, scaleX, scaleY, alphaAnimator,rotationY
        );

        animatorSet.setInterpolator(new LinearInterpolator());

        animatorSet.start();

        // The tap hint starts only after every entrance animator, including the delayed flip, has
        // ended.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                startFingerAnimation();
            }
        });


        // The aperture background starts at 800 ms, while the card is still arriving.
        handler.postDelayed(()->{

            playApertureAnimation();

        },800);
    }

    /**
     * 播放光圈动画
     */
    private void playApertureAnimation() {
        apertureLottie.setVisibility(View.VISIBLE);

        // The isAnimating check keeps a second call from restarting the animation from its first
        // frame.
        if (!apertureLottie.isAnimating()) {
            apertureLottie.playAnimation();
        }
    }

    /**
     * 开启手指点击动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void startFingerAnimation() {

        // Revealed through the shared constraint set, so later applyTo calls such as
        // showCloseButton keep the finger visible.
        constraintSet.setVisibility(fingerView.getId(),View.VISIBLE);
        constraintSet.applyTo(contentLayout);


        // The open button pulses between full size and 80% and back, repeating until the set is
        // cancelled.
        ObjectAnimator xBtnAnimatorX = ObjectAnimator.ofFloat(openView,"scaleX",
                1f,.8f
        );

        ObjectAnimator xBtnAnimatorY = ObjectAnimator.ofFloat(openView,"scaleY",
                1f,.8f
        );

        //开启闪烁动画
        xBtnAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
        xBtnAnimatorY.setRepeatMode(ValueAnimator.REVERSE);

        xBtnAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        xBtnAnimatorY.setRepeatCount(ValueAnimator.INFINITE);


        // Both finger axes go from −10 dp to 0 and reverse, so the finger travels from 10 dp up
        // and left to its laid-out spot and back, 500 ms each way.
        ObjectAnimator fingerAnimatorY = ObjectAnimator.ofFloat(fingerView,"translationY",
                -SizeUtils.dp2px(10),0f
        );

        ObjectAnimator fingerAnimatorX = ObjectAnimator.ofFloat(fingerView,"translationX",
                -SizeUtils.dp2px(10),0f
        );

        //手指左右来回动
        fingerAnimatorX.setRepeatMode(ValueAnimator.REVERSE);

        //手指点击动画
        fingerAnimatorY.setRepeatMode(ValueAnimator.REVERSE);

        fingerAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        fingerAnimatorY.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();

        animatorSet.playTogether(
                xBtnAnimatorX, xBtnAnimatorY,fingerAnimatorX, fingerAnimatorY
        );

        //动画时长
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    private void bindClickListeners() {

        QfqFunctionUtil.setClickEvent(closeView,this::handleCloseClick);
        QfqFunctionUtil.setClickEvent(openView,this::showCoinLoadingAndRequestReward);
    }

    /**
     * 更新进度显示
     */
    private void updateProgress() {

        if (handler == null){
            handler = new Handler(Looper.getMainLooper());
        }

        //三秒后出现关闭
        handler.postDelayed(this::showCloseButton,3000);

        progressBar.setProgress(percent);
        progressText.setText(percent+"%");

        // The label's horizontal bias trails the bar by 0.2 and is clamped at 0: 50% gives 0.3,
        // 100% gives 0.8, and 10% gives −0.1, which becomes 0.
        float offset = percent / 100f - .2f;
        // 根据进度改变进度文字的位置
        constraintSet.setHorizontalBias(progressText.getId(),offset > 0 ? offset : 0f);
        constraintSet.applyTo(contentLayout);
    }


    /**
     * 展示关闭按钮
     */
    private void showCloseButton() {

        constraintSet.setVisibility(closeView.getId(),View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }

    private void handleCloseClick() {
        // Nothing closes until the registry delivers the config JSON; the listener then picks
        // between the close ad and finishing at once.
        ListenerRegistry.getInstance().addListener(new Listener() {
            @Override
            public void onResponse(JSONObject data) {
                if (data != null) {
                    JSONObject adConfig = data.optJSONObject("ad_config");
                    if (adConfig != null) {
                        JSONObject item = adConfig.optJSONObject("afterExtraRewardWindowClosed");
                        // Only an ad_config.afterExtraRewardWindowClosed entry with onoff true
                        // plays the close ad; a missing config or entry falls through to closing
                        // directly.
                        if (item != null && item.optBoolean("onoff")) {
                            loadCloseAd("chicken_extclose_fullscreen");
                            return;
                        }
                    }
                }
                notifyMissionTimer();
                finish();
            }
        });
    }

    private void notifyMissionTimer() {
        // notifyClose picks which timer-start event is posted; the same flag is passed on to the
        // account dialog after a reward.
        if (notifyClose) {
            EventBus.getDefault().post(new BusEvent("NOTIFY_START_TIMER", null));
        } else {
            EventBus.getDefault().post(new BusEvent("START_EXTRA_MISSION_TIMER", null));
        }
    }

    private void loadCloseAd(String adCode) {
        if (StringUtils.isEmpty(adCode)) {
            notifyMissionTimer();
            finish();
            return;
        }
        if (isCloseRequested) return;
        isCloseRequested = true;

        // Any response, successful or not, restarts the timer and finishes the page.
        AdLoaderManager.loadFullScreenVideo(this, adCode, new JsonUtils() {
            @Override
            public void onResponse(boolean success, String data) {
                notifyMissionTimer();
                finish();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    // 展示加载弹窗并拉取激励视频广告
    private void showCoinLoadingAndRequestReward() {
        if (coinLoadingDialog == null) {
            coinLoadingDialog = new CoinLoadDialogFragment();
        }
        // Shown only while the fragment manager is alive and the dialog is not already attached,
        // so a second tap does not add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadingDialog.isAdded()) {
            coinLoadingDialog.show(getSupportFragmentManager(), "coinLoading");
        }

        // A repeat tap may show the dialog again, but the ad request is sent once until a failure
        // or the award reply clears the flag.
        if (isRewardRequested) return;
        isRewardRequested = true;
        AdLoaderManager.loadRewardedVideoSimple(this, "chicken_ext_reward", new JsonUtils() {
            // Keeps the last onError message; if one arrived before onResponse it is encrypted and
            // sent as encAdInfo, otherwise encAdInfo stays null.
            public String pendingToken;
            @Override
            public void onResponse(boolean success, String data) {
                if (coinLoadingDialog != null) coinLoadingDialog.dismiss();
                if (success) {
                    int adType = AdConfigProvider.getAdType(4);
                    String encAdInfo = (pendingToken != null) ? QfqAESUtil.encrypt(pendingToken) : null;
                    AdRecorder.record(data, adType, 4, encAdInfo);
                    // The response data is forwarded as the transaction id, with the same ad type,
                    // scene 4 and encrypted info used for the local record.
                    requestAdAward(data, adType, 4, encAdInfo);
                } else {
                    isRewardRequested = false;
                }
            }
            @Override
            public void onError(String msg) {
                pendingToken = msg;
            }
        });
    }

    private void requestAdAward(String transId, int adType, int scene, String encAdInfo) {
        QuaraNexApi.getInstance().requestAdAward(transId, adType, scene, encAdInfo, 1, new ObserverHub<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean data) {
                // 奖励成功后，通知减少首页任务计数
                EventBus.getDefault().post(new BusEvent("REDUCE_INDEX_MISSION_COUNT", 1));
                isRewardRequested = false;
                // The flag is cleared before this check, so a reply without feed data leaves the
                // dialog open and allows another try.
                if (data == null || data.getFeed() == null) return;
                Intent intent = new Intent(ExtraRedPacketActivityDialog.this, ExtraRPAccountActivityDialog.class);
                intent.putExtra("addWeight", data.getFeed().getAddWeight());
                // The account dialog gets one fewer remaining chance and the same notifyClose flag
                // for its own timer event.
                intent.putExtra("remain", remain-1);
                intent.putExtra("notifyClose", notifyClose);
                double newWeight = data.getFeed().getWeight();
                EventBus.getDefault().post(new BusEvent("UPDATE_CHICKEN_WEIGHT", newWeight));
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String message) {
                isRewardRequested = false;
                // A non-empty error is shown as a short toast and the dialog stays open.
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(message)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(message);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the endless button and finger repeats once the page is destroyed.
        if (animatorSet != null){
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * Back is ignored here and in onKeyDown, so the dialog leaves only through the close button or
     * a successful reward.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the back key keeps it from default handling; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
