/*
 * Shows a popup with a title, a tip and a gift icon taken from an AdDialogConfig in the intent,
 * then closes itself after a configured delay. It follows the same steps as the coin popup. It
 * reads the model and closes at once if it is absent. Otherwise it binds the views, starts the
 * endless ring rotation and posts a timed close, which onDestroy cancels. The back key is ignored.
 */
package app.ui.pulldialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.R;
import app.ad.config.AdDialogConfig;
import app.ad.loader.LockedHandler;
import app.ads2.AppHelper;
import app.usercoin.ImageLoader;

/**
 * 弹窗样式：展示标题、提示和礼物图标，按配置的时长后自动关闭。
 */
public class PullVideoDialog2Activity extends AppCompatActivity {

    private TextView titleText;
    private TextView tipText;
    private ImageView circleImage;
    private ImageView giftImage;
    private LockedHandler handler;
    private AdDialogConfig model;


    /**
     * A missing extra or failed cast leaves model null, which makes onCreate close the screen
     * instead of binding views.
     */
    private void readModel() {
        try {
            model = (AdDialogConfig) getIntent().getSerializableExtra("ext_pull_video_dialog_2_model");
        } catch (Exception e) {
            model = null;
        }
    }


    private void bindContent() {
        // text1 fills the title and text2 the tip line; initViews has already set the tip's
        // visibility before this runs.
        titleText.setText(model.text1);
        tipText.setText(model.text2);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        //设置动画匀速运动
        animation.setInterpolator(lin);
        //一圈3.5秒
        animation.setDuration(3500);
        //无限循环旋转
        animation.setRepeatCount(Animation.INFINITE);
        //动画开始。
        circleImage.startAnimation(animation);

        // Image loading failures are only logged, so a bad icon URL never stops the popup from
        // showing.
        if (model.icon != null && !AppHelper.isNullOrEmpty(model.icon.iconUrl)) {
            try {
                ImageLoader.loadImage(this, model.icon.iconUrl, giftImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void close() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    private void initViews() {
        circleImage = (ImageView) findViewById(R.id.qfq_pull_dialog_circle_iv);
        giftImage = (ImageView) findViewById(R.id.qfq_pull_dialog_gift_Iv);
        titleText = (TextView) findViewById(R.id.qfq_pull_dialog_title_tv);
        tipText = (TextView) findViewById(R.id.qfq_pull_dialog_tip_tv);

        // INVISIBLE keeps the tip's space, so the layout looks the same whether ads are on or off.
        if (AppHelper.isAdTurnOn()) {
            tipText.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog2);
        readModel();
        if (model != null) {
            initViews();
            bindContent();
            // Values of zero or below become 3 seconds; for example, time 4 closes the popup after
            // 4000 ms.
            int time = model.adConfig.time;
            if (time <= 0) {
                time = 3;
            }
            // 到时自动关闭弹窗
            handler = new LockedHandler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            }, time * 1000);
        } else {
            close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (circleImage != null) {
            circleImage.clearAnimation();
        }
        // Cancels the pending timed close so it cannot fire after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
