/*
 * Shows a feed-count tip dialog that closes itself after a countdown. The count is formatted into
 * a string resource, and its trailing digits are enlarged. A star background spins endlessly while
 * the feed icon scales in. onResume starts the countdown unless it has already finished, and
 * onPause cancels it while keeping the remaining time. When the countdown ends, the dialog is
 * dismissed, guide mode posts a guide event on EventBus, and the close listener runs.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import annotation.NotNull;
import annotation.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import vch.qfq.raise_chicken_lib.R;

public class FeedTipDialogFragment extends BaseDialogFragment {
    private TextView feedCountView;
    private ImageView feedIconView;
    private ImageView starBgView;
    private CloseListener closeListener;

    /**
     * Set only by the two-argument constructor, so the no-argument constructor leaves it at 0.
     */
    private int feedCount;
    /**
     * Only when true does onFinish post guide events.
     */
    private boolean guideMode = false;
    /**
     * Picks the event in guide mode: false posts NEXT_GUIDE_STEP with 7, true posts LAST_GUIDE_END
     * with null.
     */
    private boolean lastStep = false;
    private Animation rotationAnimation;
    private Animation scaleAnimation;
    private CountDownTimer countDownTimer;
    /**
     * Set once the countdown ends, so a later onResume does not start a new timer for a dialog
     * that has already closed.
     */
    private boolean finished = false;
    /**
     * Remaining time, overwritten on each tick, so a timer recreated after a pause starts from the
     * last tick's value instead of 3000. Time passed since that tick is counted again.
     */
    private long countdownMillis = 3000;
    /**
     * Guards startCountdown against creating a second timer while one runs. It is cleared in
     * onPause.
     */
    private boolean timerRunning = false;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_feed_tips;
    }

    @Override
    public boolean interceptsBackKey() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull @PrefsHelper View view, @Nullable @NotNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        feedCountView = view.findViewById(R.id.tv_feed_count);
        starBgView = view.findViewById(R.id.iv_star_bg);
        feedIconView = view.findViewById(R.id.iv_feed_icon);
        if (feedCountView != null) {
            String feedCountStr = String.format(getResources().getString(R.string.feedCount2), feedCount);
            SpannableString spannableFeedCountStr = new SpannableString(feedCountStr);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(28));
            // The span covers as many trailing characters as feedCount has digits. For example,
            // with feedCount 25 and a 10-character text, characters 8 to 10 become 28sp. This
            // relies on the resource ending with the count.
            spannableFeedCountStr.setSpan(absoluteSizeSpan, feedCountStr.length() - String.valueOf(feedCount).length(),
                    feedCountStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            feedCountView.setText(spannableFeedCountStr);
        }
        rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation_0_to_360);
        // Infinite repeats of a 2-second linear turn give a constant spin.
        rotationAnimation.setRepeatCount(Animation.INFINITE);
        rotationAnimation.setDuration(2000);
        rotationAnimation.setInterpolator(new LinearInterpolator());
        starBgView.startAnimation(rotationAnimation);

        scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_0_to_1);
        scaleAnimation.setDuration(725);
        feedIconView.startAnimation(scaleAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling and detaching both animations stops the endless rotation and leaves no
        // animation on the views.
        if (rotationAnimation != null) {
            rotationAnimation.cancel();
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (feedIconView != null) {
            feedIconView.clearAnimation();
            feedIconView.setAnimation(null);
        }

        if (starBgView != null) {
            starBgView.clearAnimation();
            starBgView.setAnimation(null);
        }
    }

    @Override
    public void onPause() {
        // The timer is cancelled and dropped and timerRunning is cleared, so the next onResume
        // builds a fresh timer from the saved countdownMillis.
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onPause();
    }

    public void startCountdown() {
        if (timerRunning) {
            return;
        }
        // Ticks once per second; each tick only records the remaining time.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Marked finished before anything else, so no later resume restarts the countdown.
                finished = true;
                dismissIfShowing();
                if (guideMode) {//引导模式下才发送消息
                    if (!lastStep) {//不是最后一步
                        EventBus.getDefault().post(new BusEvent("NEXT_GUIDE_STEP", 7));
                    } else {//结束
                        EventBus.getDefault().post(new BusEvent("LAST_GUIDE_END", null));
                    }
                }
                if (closeListener != null) {
                    closeListener.close();
                }
            }
        };
        // timerRunning becomes true only if start succeeds, so a failed start is retried on the
        // next resume.
        try {
            countDownTimer.start();
            timerRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!finished) {
            startCountdown();
        }
    }

    public FeedTipDialogFragment() {

    }

    public FeedTipDialogFragment(int feedCount, boolean guideMode) {
        this.feedCount = feedCount;
        this.guideMode = guideMode;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centers the window at full width and content height. The transparent background leaves
        // only the layout's own drawing visible.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    /**
     * The listener is called last in onFinish, after dismissal and any guide event.
     */
    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Has an effect only when guideMode is true.
     */
    public void setLastStep(boolean lastStep) {
        this.lastStep = lastStep;
    }

    public interface CloseListener {
        void close();
    }
}
