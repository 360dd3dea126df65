/*
 * Shows a transient full-screen loading page while a reward is granted, with a text passed in the
 * "data" extra. It spins a background image one full turn over two seconds and finishes itself
 * when the animation ends. The back key is swallowed so the page cannot be dismissed early.
 */
package app.checkin.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import annotation.NotNull;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import com.chicken.luckycome.R;

/**
 * 领取奖励的加载过渡
 */
public class RewardLoadingActivity extends BaseActivity2 {

    private RotateAnimation spinAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_activity_video_reward_temp;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getWindowFlags() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void initView(@Nullable @NotNull Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no intent the text view keeps its layout text.
        if (intent != null) {
            String data = intent.getStringExtra("data");
            TextView textView = findViewById(R.id.tv_content);
            textView.setText(data);
        }

        // Pivots at the view's centre (0.5 of width and height) and turns 0 to 360 degrees once,
        // since no repeat count is set.
        spinAnimation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(2000);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ending the single spin closes the page, so the two-second duration is how long
                // the page stays up.
                RewardLoadingActivity.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        findViewById(R.id.iv_anim_bg).startAnimation(spinAnimation);
    }
}
