/*
 * Shows a feed reward guide: a rotating shine, a feed icon that scales in, a count text whose last
 * character is enlarged, and a button whose label counts down three seconds. When the countdown
 * ends, the label changes to the ok text and the button is clicked automatically. Any click, by
 * hand or automatic, posts a FEED_CHICKEN event and finishes the screen. The back key is blocked
 * throughout, and onDestroy cancels the animations and the timer.
 */
package cn.evrizo.raise_chicken_lib.guide;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import annotations.NonNullParam;

import org.greenrobot.eventbus.EventBus;

import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.SizeUtils;

import event.BusEvent;

import vch.qfq.raise_chicken_lib.R;

public class GetFeedGuideActivity extends BaseActivity {
    private ConstraintLayout rootLayout;
    private ImageView shineImage;
    private ImageView feedIcon;
    private TextView feedContent;
    private Animation rotateAnimation;
    private Animation scaleAnimation;
    private CountDownTimer countDownTimer;
    private ImageView button;
    private TextView okText;
    /**
     * Used to apply the pressed and released scale to the button and its label together.
     */
    private ConstraintSet constraintSet;


    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getStatusBarMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_feed_guide;
    }

    /**
     * Views must be bound first, because the animations, countdown, text and listeners all use
     * them.
     */
    @Override
    public void initView(@Nullable @NonNullParam Bundle savedInstanceState) {
        bindViews();
        startAnimations();
        startCountDown();
        showFeedCount();
        setupTouchListener();
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.cl_parent);
        shineImage = findViewById(R.id.iv_shine);
        feedIcon = findViewById(R.id.iv_feed_icon_2);
        feedContent = findViewById(R.id.tv_feed_content);
        button = findViewById(R.id.iv_btn);
        okText = findViewById(R.id.tv_ok);
        constraintSet = new ConstraintSet();
        // Cloned from the inflated layout, so each applyTo restores its constraints along with the
        // scale values.
        constraintSet.clone(rootLayout);
    }

    private void setupTouchListener() {
        if (button != null) {
            button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_DOWN shrinks the views; ACTION_UP or ACTION_CANCEL restores them, so
                    // a press dragged away does not stay shrunk.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            scaleDownViews();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            scaleUpViews();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the click listener still
                    // fires after the press scaling.
                    return false;
                }
            });
            button.setOnClickListener(this::onFeedClick);
        }
    }

    private void showFeedCount() {
        String text = getResources().getString(R.string.feedCount2, 5);
        SpannableString spannableString = new SpannableString(text);
        // Sets only the last character of the formatted string to 30sp, converted to pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(30f)), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        feedContent.setText(spannableString);
    }

    /**
     * Runs three seconds with one-second ticks; onFinish sets the ok label and clicks the button,
     * which leads to onFeedClick.
     */
    private void startCountDown() { // 3秒后，按钮文案变成 确认
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (okText != null) {
                    // Adds 1 to the whole seconds left so the label counts down by seconds: 2400
                    // ms gives 2+1 = "3s", and 1400 ms gives "2s".
                    okText.setText(String.format(getString(R.string.countDown_content), (int) (millisUntilFinished / 1000) + 1 + "s"));
                }
            }

            @Override
            public void onFinish() {
                if (okText != null) {
                    okText.setText(getResources().getString(R.string.ok));
                    // The click sits inside the okText check, so without a label view the
                    // countdown ends without a click.
                    button.performClick();
                }
            }
        };
        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAnimations() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
        rotateAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
        rotateAnimation.setDuration(2000);
        rotateAnimation.setInterpolator(new LinearInterpolator()); // 线性插值器，实现匀速运动效果
        shineImage.setAnimation(rotateAnimation); // 设置光效动画效果。

        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_0_to_1);
        scaleAnimation.setDuration(725);
        feedIcon.setAnimation(scaleAnimation); // 设置鸡饲料 icon 动画效果。
    }

    /**
     * Reached by a tap or by the countdown; posts FEED_CHICKEN with no payload, then finishes.
     */
    private void onFeedClick(View view) {
        EventBus.getDefault().post(new BusEvent("FEED_CHICKEN", null));
        finish();
    }

    private void scaleUpViews() {
        if (constraintSet != null) {
            constraintSet.setScaleX(button.getId(), 1.0f);
            constraintSet.setScaleY(okText.getId(), 1.0f);
            constraintSet.setScaleX(okText.getId(), 1.0f);
            constraintSet.setScaleY(button.getId(), 1.0f);
            constraintSet.applyTo(rootLayout);
        }
    }

    /**
     * Shrinks the button and its label to 0.8 while pressed; scaleUpViews sets both back to 1.0.
     */
    private void scaleDownViews() {
        if (constraintSet != null) {
            constraintSet.setScaleX(button.getId(), 0.8f);
            constraintSet.setScaleY(okText.getId(), 0.8f);
            constraintSet.setScaleX(okText.getId(), 0.8f);
            constraintSet.setScaleY(button.getId(), 0.8f);
            constraintSet.applyTo(rootLayout);
        }
    }


    /**
     * Cancels the timer so onFinish cannot click and post FEED_CHICKEN after destruction, and
     * detaches both animations from their views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (shineImage != null) {
            shineImage.clearAnimation();
            shineImage.setAnimation(null);
        }
        if (feedIcon != null) {
            feedIcon.clearAnimation();
            feedIcon.setAnimation(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, together with the empty onBackPressed, so the guide cannot be
        // left this way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
