/*
 * Shows a guide screen that cannot be left with back. A progress bar animates from 0 to 100 over
 * four seconds while the highlighted "N/1000" amount in the tip text is rewritten and an overlay
 * image is stretched to match. A ListenerRegistry response sets the isFirstPageHaveAd flag, which
 * controls whether the ad-play icon is shown and whether a tap first plays a rewarded video. A
 * five-second countdown stops in onPause, resumes in onResume from the remaining time, and taps
 * the button when it runs out. A tap finishes the screen and posts NEXT_GUIDE_STEP with value 2,
 * after the ad callback when there is an ad.
 */
package cn.evrizo.raise_chicken_lib.guide;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

import app.util.AdCacheUtil;

import app.ads2.AdConfigProvider;

import renbezo.sdk.core.manager.AdLoaderManager;

import annotations.NonNullParam;

import org.greenrobot.eventbus.EventBus;

import adcallback.JsonUtils;

import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;

import config.ListenerRegistry;

import event.BusEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;

import listeners.Listener;

import report.AdRecorder;

import org.json.JSONObject;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ChickenGuideActivity extends BaseActivity {
    private static Handler handler;
    private TextView contentText;
    private ProgressBar progressBar;
    private CustomRoundImageView progressImage;
    private ConstraintLayout rootLayout;
    private ImageView titleImage;
    private ImageView button;
    private ImageView starBg;
    /**
     * Remaining auto-tap time in milliseconds; it is updated on every tick so a stopped countdown
     * restarts from what is left, set to 0 when the time runs out, and reset to 5000 on click.
     */
    private long countDownMillis = 5000L;
    private CountDownTimer countDownTimer;
    private ValueAnimator progressAnimator;
    private Animation rotateAnimation;
    /**
     * One set serves every change, so the icon visibility set by the listener and the overlay
     * width set per frame build up in the same set, and each applyTo keeps both.
     */
    private ConstraintSet constraintSet;
    /**
     * Stays false until the registry listener reports otherwise, so a tap before any response
     * skips the ad and finishes at once.
     */
    private boolean firstPageHaveAd;

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public int getStatusBarMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_chicken;
    }

    @Override
    public void initView(@Nullable @NonNullParam Bundle savedInstanceState) {
        // 绑定控件
        titleImage = findViewById(R.id.iv_title);
        contentText = findViewById(R.id.tv_content);
        progressBar = findViewById(R.id.pb);
        progressImage = findViewById(R.id.pb_iv);
        rootLayout = findViewById(R.id.cl_parent);
        button = findViewById(R.id.iv_btn);
        starBg = findViewById(R.id.iv_star_bg);

        constraintSet = new ConstraintSet();
        constraintSet.clone(this, R.layout.activity_guide_chicken);

        String contentStr = getResources().getString(R.string.withdrawalTips);
        // Before the animation's first frame, the amount reads "0/1000".
        String formattedStr = String.format(contentStr, "0/1000"); // 格式化字符串

        SpannableString spannableString = new SpannableString(formattedStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.fffff500));
        // Colors characters 5 to 11, which is six characters, the length of "0/1000", so the
        // placeholder must begin at offset 5; the animation uses the same offset.
        spannableString.setSpan(colorSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        contentText.setText(spannableString);
        progressBar.setMax(100); // 设置最大值
        // Preloads the rewarded video under the same id that onButtonClick plays later.
        AdCacheUtil.loadVideoAdById(ChickenGuideActivity.this, "chicken_npguide_reward");
        ListenerRegistry.getInstance().addListener(new Listener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    firstPageHaveAd = jsonObject.optBoolean("isFirstPageHaveAd");
                    if (firstPageHaveAd) {
                        constraintSet.setVisibility(R.id.iv_ad_play_icon, View.VISIBLE);
                    } else {
                        constraintSet.setVisibility(R.id.iv_ad_play_icon, View.GONE);
                    }
                    // Applies the whole cloned set, so the layout's constraints are restored along
                    // with the new icon visibility.
                    constraintSet.applyTo(rootLayout);
                }
            }
        });

        // Posted so it runs after layout; before that, getMeasuredWidth returns 0 and the overlay
        // width would be 0 on every frame.
        progressBar.post(() -> {
            animateProgressBar(); // 启动进度条动画
        });

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
        rotateAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
        rotateAnimation.setDuration(2000); // 设置动画持续时间为 2 秒
        rotateAnimation.setInterpolator(new LinearInterpolator()); // 设置插值器为线性插值器，实现匀速运动效果

        // 给星光背景设置旋转动画
        starBg.startAnimation(rotateAnimation);
        bindButtonClick();
    }

    private void animateProgressBar() {
        int width = progressBar.getMeasuredWidth(); // 获取 ProgressBar 的宽度
        startProgressAnimation(100, 4000, width); // 使用 ValueAnimator 对象来创建一个从 0 到给定最大值的浮点数动画
    }

    /**
     * Animates a float from 0 to maxProgress and, on each frame, drives the bar, the amount text
     * and the overlay width; it returns early while an earlier run is still animating, so two
     * animators never run at once.
     */
    private void startProgressAnimation(int maxProgress, long durationInMillis, int width) {
        if (progressAnimator != null && progressAnimator.isRunning()) { // 如果动画已经在运行，则直接返回，避免重复执行
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(0f, maxProgress); // 添加 AnimatorUpdateListener 监听动画的更新事件
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue(); // 通过计算当前相对于总进度的百分比，计算进度条的宽度
                if (progressBar != null) {
                    progressBar.setProgress((int) progress); // 更新进度条
                }
                // The int cast happens before the multiplication, so the width grows in
                // whole-percent steps: progress 37.5 with width 600 gives 37*600/100 = 222 px.
                int progressWidth = (int) progress * width / progressBar.getMax();
                BigDecimal bd = BigDecimal.valueOf(progress);
                // Shows the progress times ten with two decimals: 37.5 becomes 375.0, then
                // "375.00", then "375.00/1000"; the last frame gives "1000.00/1000".
                bd = bd.multiply(BigDecimal.TEN);
                bd = bd.setScale(2, RoundingMode.HALF_UP);
                String result = bd.toPlainString() + "/1000";
                String contentStr = getResources().getString(R.string.withdrawalTips);
                String formattedStr = String.format(contentStr, result); // 格式化字符串
                SpannableString spannableString = new SpannableString(formattedStr);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.fffff500));
                // The span length follows result, which grows from 9 characters ("0.00/1000") to
                // 12 ("1000.00/1000"), so the color and bold always cover the whole amount.
                spannableString.setSpan(colorSpan, 5, 5 + result.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, 5 + result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                contentText.setText(spannableString);

                // A width of 0 is skipped because ConstraintSet treats 0 as match-constraint,
                // which would size the overlay by its constraints rather than to 0 px.
                if (progressWidth > 0) {
                    constraintSet.constrainWidth(R.id.pb_iv, progressWidth);
                    progressImage.setImageResource(R.drawable.pb_shadow);
                    constraintSet.applyTo(rootLayout);
                }
            }
        });
        // 设置持续时间，然后启动动画
        progressAnimator.setDuration(durationInMillis);
        progressAnimator.start();
    }

    /**
     * Creates a timer only when none exists, starting from the remaining countDownMillis, so after
     * onPause drops the timer, the next onResume carries on where it stopped.
     */
    private void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countDownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countDownMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    countDownMillis = 0L;
                    if (button != null) {
                        button.performClick();
                    }
                }
            };
        }
        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindButtonClick() {
        // 指导页结束
        QfqFunctionUtil.setClickEvent(button, this::onButtonClick);
    }

    /**
     * Cancels the countdown so onFinish or onResume cannot tap again, and resets the remaining
     * time to 5000.
     */
    private void onButtonClick() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        countDownMillis = 5000L;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (firstPageHaveAd) {
            // Plays the video preloaded in initView; the screen finishes and posts the next step
            // only from onResponse, whether the load succeeded or not.
            AdLoaderManager.loadRewardedVideoSimple(ChickenGuideActivity.this, "chicken_npguide_reward", new JsonUtils() {
                @Override
                public void onError(String msg) {
                    // Keeps the error message; on success, onResponse encrypts it with QfqAESUtil
                    // when it is non-null and passes it to AdRecorder, and passes null otherwise.
                    token = msg;
                }

                public String token;

                @Override
                public void onResponse(boolean success, String result) {
                    if (success) {
                        // The same key 4 goes to both AdConfigProvider and AdRecorder.
                        int configNumber = AdConfigProvider.getConfigNumber(4);
                        String tokenValid = token != null ? QfqAESUtil.encrypt(token) : null;
                        AdRecorder.record(result, configNumber, 4, tokenValid);
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                    ChickenGuideActivity.this.finish();
                    EventBus.getDefault().post(new BusEvent("NEXT_GUIDE_STEP", 2)); // 通知进入下一步引导
                }
            });
        } else {
            ChickenGuideActivity.this.finish();
            EventBus.getDefault().post(new BusEvent("NEXT_GUIDE_STEP", 2)); // 通知进入下一步引导
        }
    }

    /**
     * When the time has already run out, the button is tapped directly instead of starting a timer
     * with nothing left.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (countDownMillis > 0L) {
            startCountDown();
        } else if (button != null) {
            button.performClick();
        }
    }

    /**
     * Cancels and drops the timer so it does not run in the background; countDownMillis keeps the
     * remaining time for onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Passing 0 for both animations turns off the exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    /**
     * Pauses and then cancels the progress animator so no more update frames touch the views, and
     * stops the star rotation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // 停止并清理动画
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // 清理星光背景的动画
        starBg.clearAnimation();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    /**
     * Returning true for KEYCODE_BACK consumes the key, together with the empty onBackPressed; all
     * other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
