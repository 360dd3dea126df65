/*
 * Shows a withdrawal tips dialog whose progress bar animates from 0 to 99% in two seconds. While
 * it runs, a shadow image is stretched and the percentage label slides along with it, all by
 * editing one ConstraintSet cloned from the parent layout. A native feed ad is loaded at setup and
 * revealed when it reports being shown. Three seconds after the animation starts, the close and
 * reward buttons are made visible. The reward button posts an event carrying the red packet group
 * address and finishes, and onDestroy cancels the animator.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.SizeUtils;

import calrolia.ayrumas0.atuielxf4.banner.NativeFeedAdView;
import main.core.base.manager.SdkManager;

import annotation.MayBeNull;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import app.reward.RewardService;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawTipsActivityDialog extends BaseActivity {

    private ImageView rewardButton, closeImage;

    private TextView progressText;
    private ConstraintLayout parentLayout;
    private ProgressBar progressBar;
    private ConstraintSet constraintSet;

    private ValueAnimator progressAnimator;
    private CustomRoundImageView shadowProgress;
    private NativeFeedAdView nativeFeedAd;
    /**
     * Pixel width of the progress bar, captured once when the animation starts; the shadow width
     * is scaled from it.
     */
    public int progressWidth = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_with_draw_tips;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and onBackPressed is empty, so only the close or reward button
        // ends this dialog, and both stay hidden until showButtons runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onInitData(@Nullable @MayBeNull Bundle bundle) {
        bindViews();
        bindClickListeners();
    }

    @Override
    public boolean isTouchOutsideEnabled() {
        return true;
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    public void onBackPressed() {

    }


    private void closeDialog() {
        finish();

    }


    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(rewardButton, this::jumpToRedPacketGroup);
        QfqFunctionUtil.setClickEvent(closeImage, this::closeDialog);
        // Posted rather than called so it runs after onInitData, when the bar normally has a
        // measured width; called directly, getMeasuredWidth could still return 0.
        progressBar.post(this::startProgressAnimation);
    }

    /**
     * 跳转到红包群
     */
    private void jumpToRedPacketGroup() {

        String redPacketWebUrl;
        // The config's test flag picks which string resource supplies the red packet group
        // address; the address is handed to whatever handles JUMP_RED_PACKET_GROUP.
        if (SdkManager.getInstance().getConfig().isTestEnv()) {
            redPacketWebUrl = getResources().getString(R.string.red_packet_group_web_url_test);
        } else {
            redPacketWebUrl = getResources().getString(R.string.red_packet_group_web_url_normal);
        }
        EventBus.getDefault().post(new BusEvent("JUMP_RED_PACKET_GROUP", redPacketWebUrl));

        finish();
    }


    private void bindViews() {
        parentLayout = findViewById(R.id.cl_parent);
        rewardButton = findViewById(R.id.iv_btn);
        progressText = findViewById(R.id.tv_current_progress);
        shadowProgress = findViewById(R.id.custom_pb_shadow);
        progressBar = findViewById(R.id.pb);
        closeImage = findViewById(R.id.iv_close);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
        // The ad view keeps the visibility the layout gives it until the ad reports it is shown;
        // only then is it made visible through the shared ConstraintSet.
        nativeFeedAd.setListener(new RewardService() {
            @Override
            public void onAdShow() {
                constraintSet.setVisibility(nativeFeedAd.getId(), View.VISIBLE);
                constraintSet.applyTo(parentLayout);
            }
        });
        nativeFeedAd.load();
    }

    private void startProgressAnimation() {
        progressWidth = progressBar.getMeasuredWidth();
        startProgressAnimator();
        // handler is created lazily on the main looper. showButtons fires at 3000 ms, one second
        // after the 2000 ms animation ends, so the buttons appear only after the bar reaches 99.
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        handler.postDelayed(this::showButtons, 3000);
    }

    /**
     * 进度条的动画
     */
    private void startProgressAnimator() {
        // Runs from 0 to 99 linearly over two seconds, so it stops at 99 rather than at the bar's
        // maximum.
        progressAnimator = ObjectAnimator.ofInt(0, 99);
        progressAnimator.setDuration(2000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                // Frames at 0 are skipped, so the shadow image is first set on the first nonzero
                // value.
                if (animatedValue > 0) {
                    // 更新进度
                    shadowProgress.setImageResource(R.drawable.pb_shadow);
                    progressText.setText(animatedValue + "%");
                    progressBar.setProgress(animatedValue);
                    int maxProgress = progressBar.getMax();
                    int finalProgress = animatedValue;
                    // 计算新的 constrainWidth
                    int newConstrainWidth = ((progressWidth - SizeUtils.dp2px(4)) * finalProgress) / maxProgress;
                    // Zero or negative widths, such as when the bar was still unmeasured, leave
                    // the layout untouched.
                    if (newConstrainWidth > 0 && constraintSet != null) {
                        // 更新 ConstraintSet 中 ImageView 的 constrainWidth 属性
                        constraintSet.constrainWidth(shadowProgress.getId(), newConstrainWidth);
                        // The label margin defaults to 6 dp. When the shadow is wider than the
                        // label by more than 12 dp, the margin becomes that spare width, so the
                        // label sits at the shadow's right end. Example: shadow 496 px, label 80
                        // px and 12 dp = 24 px give space 416 > 24, so the margin is 416.
                        constraintSet.setMargin(progressText.getId(), ConstraintSet.LEFT, SizeUtils.dp2px(6));
                        int textWidth = progressText.getWidth();
                        if (newConstrainWidth > textWidth) {
                            int space = newConstrainWidth - textWidth;
                            if (space - SizeUtils.dp2px(12) > 0) {
                                constraintSet.setMargin(progressText.getId(), ConstraintSet.LEFT, space);
                            }
                        }
                        // One applyTo per frame pushes both the new width and the new margin into
                        // the layout.
                        constraintSet.applyTo(parentLayout);
                    }
                }
            }
        });
        progressAnimator.start();
    }


    /**
     * 显示按钮
     */
    private void showButtons() {
        // Both buttons are revealed together through the shared ConstraintSet, so they always
        // appear in the same frame.
        constraintSet.setVisibility(closeImage.getId(), View.VISIBLE);
        constraintSet.setVisibility(rewardButton.getId(), View.VISIBLE);
        constraintSet.applyTo(parentLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling drops this activity's reference to the animator and its update
        // listener, which refers to this activity's views.
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }
}
