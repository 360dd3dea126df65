/*
 * Shows a coin reward popup from an AdDetail passed in the intent, then closes itself after a
 * configured delay. onCreate reads the model and, only when it is present, finds the views, fills
 * the coin line, account total and icon, and starts an endlessly rotating ring. A missing or
 * unreadable model closes the screen at once. The delayed close is posted on a LockedHandler, and
 * onDestroy cancels it along with the ring animation. The back key is ignored, so the timer is the
 * normal way out.
 */
package app.ui.pulldialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.R;
import app.ad.config.AdDetail;
import app.ad.loader.LockedHandler;
import app.ads2.AppHelper;
import app.usercoin.ImageLoader;

import app.usercoin.CoinViewModel;

/**
 * 金币弹窗：展示本次金币数和账户金币，按配置的时长后自动关闭。
 */
public class PullVideoDialog1Activity extends AppCompatActivity {

    private TextView totalCoinText;
    private TextView coinText;
    private TextView videoTipText;
    private ImageView circleImage;
    private ImageView coinImage;
    private LockedHandler handler;
    private AdDetail model;


    /**
     * Any failure reading or casting the extra leaves model null, which onCreate treats as nothing
     * to show.
     */
    private void readModel() {
        try {
            model = (AdDetail) getIntent().getSerializableExtra("ext_pull_video_dialog_model");
        } catch (Exception e) {
            model = null;
        }

    }

    private void bindCoinText() {
        // Digits get 1.4 times the view's text size and the prefix gets 0.8 times. For example,
        // preDesc "+", number 50 and unit "coins" at 40px build "+50coins": the digits at indexes
        // 1 and 2 become 56px and the "+" becomes 32px.
        String content = model.textInfo.preDesc + model.textInfo.number + model.textInfo.unit;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // 数字放大显示
        for (int i = 0; i < content.length(); i++) {
            char value = content.charAt(i);
            if (value >= '0' && value <= '9') {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (coinText.getTextSize() * 1.4f));
                builder.setSpan(span, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // 前缀文字缩小显示
        int prePointIndex = 0;
        if (!AppHelper.isNullOrEmpty(model.textInfo.preDesc)) {
            prePointIndex = model.textInfo.preDesc.length();
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (coinText.getTextSize() * 0.8f));
            builder.setSpan(span, 0, prePointIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        coinText.setText(builder);
    }

    private void bindContent() {
        bindCoinText();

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

        // The account total comes from accountDesc when it is set. Otherwise it comes from the
        // shared CoinViewModel, but only if its wallet data and ext are loaded. If neither is
        // available, the line is hidden.
        if (model.accountInfo != null) {
            if (!AppHelper.isNullOrEmpty(model.accountInfo.accountDesc)) {
                totalCoinText.setText("我的金币 " + model.accountInfo.accountDesc);
            } else if (CoinViewModel.getInstance().getWalletData().getValue() != null && CoinViewModel.getInstance().getWalletData().getValue().ext != null) {
                totalCoinText.setText("我的金币 " + CoinViewModel.getInstance().getCoin());
            } else {
                totalCoinText.setVisibility(View.GONE);
            }
        } else {
            totalCoinText.setVisibility(View.GONE);
        }


        // Icon loading errors are only logged, leaving coinImage as the layout set it, so the
        // popup still shows.
        if (model.icon != null && !AppHelper.isNullOrEmpty(model.icon.iconUrl)) {
            try {
                ImageLoader.loadImage(this, model.icon.iconUrl, coinImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The transition override comes after finish so the exit uses the same alpha in/out animations
     * as the entry.
     */
    private void close() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    private void initViews() {
        circleImage = (ImageView) findViewById(R.id.qfq_pull_dialog_circle_iv);
        coinImage = (ImageView) findViewById(R.id.qfq_pull_dialog_coin_Iv);
        coinText = (TextView) findViewById(R.id.qfq_pull_dialog_coin_tv);
        totalCoinText = (TextView) findViewById(R.id.qfq_pull_dialog_total_coin_tv);
        videoTipText = (TextView) findViewById(R.id.qfq_pull_dialog_video_tip_tv);

        // INVISIBLE rather than GONE keeps the tip's space when ads are off, so the rest of the
        // layout does not shift.
        if (AppHelper.isAdTurnOn()) {
            videoTipText.setVisibility(View.VISIBLE);
        } else {
            videoTipText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog1);
        readModel();
        if (model != null) {
            initViews();
            bindContent();
            // Configured times of zero or less fall back to 3 seconds; for example, time 5 posts
            // the close after 5000 ms.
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
        // Removes the pending auto-close so close() does not run on an activity that is already
        // destroyed.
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
