/*
 * Shows a short reward message passed in the "data" extra, spins a background image once, and
 * closes itself when the spin ends.
 */
package com.sdk.app.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sdk.app.R;

import app.util.StringUtils2;

/**
 * 激励视频奖励提示页
 */

public class RewardVideoActivity extends AppCompatActivity {

    private RotateAnimation ra_Two;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate and before the layout, so the page
        // opens with a transparent bar.
        StringUtils2.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_video_reward);
        String msg = "";
        // 显示传入的文案
        Intent intent = getIntent();
        if (intent != null) {
            msg = intent.getStringExtra("data");
            TextView tv_msg = findViewById(R.id.tv_content);
            tv_msg.setText(msg);
        }
        // One full turn around the view's centre over 2000 ms with no repeat, so the page stays up
        // for about two seconds.
        ra_Two = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra_Two.setDuration(2000);
        ra_Two.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animaton) {
                // Finishing here ties the page's lifetime to the single two-second spin.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        findViewById(R.id.iv_anim_bg).startAnimation(ra_Two);
    }

    @Override
    public void onDestroy() {
        // Cancels the spin if the page is destroyed before it ends, for example by the back
        // button.
        if (ra_Two != null) {
            ra_Two.cancel();
        }
        super.onDestroy();
    }

}
