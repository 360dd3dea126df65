/*
 * A full-screen reward screen: it reads an amount from the "addWeight" intent extra, shows it as
 * coins or yuan, then flies ten gold icons from the centre toward the upper left. setup reads the
 * extra before bindViews because the text depends on rewardAmount. showGoldAnimation builds the
 * views and animation sets and posts their playback. When the icon with index 0 finishes, the
 * activity closes. Back is consumed, so that ending is the only exit path in this code.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import annotation.NotNull;

import vch.qfq.raise_chicken_lib.R;

public class RedPacketRewardActivityDialog extends BaseActivity {
    private RelativeLayout rootLayout;
    private TextView moneyText;
    private ImageView lightView;
    private List<ImageView> goldViews;
    private List<AnimationSet> animationSets;
    /**
     * Stays 0.0 when there is no intent or no extra, which shows "+0金币".
     */
    private double rewardAmount;

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_red_packet_reward2;
    }

    @Override
    public int getThemeRes() {
        return 0;
    }

    @Override
    public void setup(@Nullable @NotNull Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            rewardAmount = intent.getDoubleExtra("addWeight", 0.00);
        }
        bindViews();
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.root);
        moneyText = findViewById(R.id.tv_money);
        lightView = findViewById(R.id.iv_light);
        // Amounts below 0.1 are shown as whole coins: 0.05 × 1000 truncates to 50, giving "+50金币".
        if (rewardAmount < 0.1) {
            moneyText.setText("+" + (int) (rewardAmount * 1000) + "金币");
        } else {
            // Otherwise the amount is divided by 10 and rounded half-up to two places, so 1.25 →
            // 0.125 → "+0.13元". Dividing by 10 always terminates, so the exact divide cannot
            // throw.
            String leftData = BigDecimal.valueOf(rewardAmount).divide(new BigDecimal(10)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(leftData)) {
                moneyText.setText("+" + leftData + "元");
            }
        }

        showGoldAnimation();
    }

    private void showGoldAnimation() {
        // Icons and sets are built only once; a repeat call replays the existing ones.
        if (goldViews == null || goldViews.isEmpty()) {
            goldViews = new ArrayList<>();
            animationSets = new ArrayList<>();
            // All ten icons share one params instance, so each starts centred in the root.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            for (int i = 0; i < 10; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.drawable.gold_icon_2);
                rootLayout.addView(imageView, layoutParams);
                goldViews.add(imageView);
                AnimationSet animation = createGoldAnimation(i);
                // The offset is (10 − i) × 200 ms: index 9 starts at 200 ms and index 0 at 2000
                // ms, so index 0 ends last, at 3000 ms.
                animation.setStartOffset((10 - i) * 200);
                animationSets.add(animation);
            }
        }
        // Posting defers playback until the root handles its queue, after the icons just added are
        // attached.
        rootLayout.post(this::playGoldAnimations);
    }

    private void playGoldAnimations() {
        // The loop order does not change the timing; the start offsets already stagger the icons.
        for (int i = goldViews.size() - 1; i >= 0; i--) {
            ImageView imageView = goldViews.get(i);
            imageView.setVisibility(View.VISIBLE);
            imageView.startAnimation(animationSets.get(i));
        }
    }

    private AnimationSet createGoldAnimation(int index) {
        // Shrinks from 0.8 to 0.5 with the pivot at the icon's top-left corner.
        Animation scaleAnimation = new ScaleAnimation(
                0.8f, 0.5f, 0.8f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());

        Animation alphaAnimation = new AlphaAnimation(1f, 0.2f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        // Moves each icon left by 32% of the parent's width and up by 40% of its height.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.32f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.40f
        );
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());

        // Passing true makes the three children share the set's interpolator instead of their own;
        // the set's duration and fill also apply to them.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(1000);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each icon is hidden and its animation cleared once its own set ends.
                ImageView imageView = goldViews.get(index);
                if (imageView.getAnimation() != null && imageView.getVisibility() == View.VISIBLE) {
                    imageView.clearAnimation();
                    imageView.setVisibility(View.GONE);
                }
                // Index 0 has the largest start offset, so finishing here closes the screen after
                // every icon is done.
                if (index == 0) {
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animationSet;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the animation from being cut short.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
