/*
 * Shows the result of a feeding as a full-screen activity: the weight gained and, if the pre-feed
 * weight is still below the target, a money increment and an animated withdrawal progress bar.
 * setup reads the intent extras, binds views, builds the layout through a shared ConstraintSet and
 * then loads a feed ad. The ok button (through the ConstraintSet) and the close button (directly)
 * are made visible only when the ad shows, fails or the ad service is not ready. Both buttons post
 * bus events and finish, sometimes opening the red packet dialog first, and back presses are
 * swallowed so these buttons are the only way out.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;

import calrolia.ayrumas0.atuielxf4.banner.FeedAdView;

import annotation.NotNull;

import app.popupwindow.ServiceLocator;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import adcallback.AdShowCallback;

import vch.qfq.raise_chicken_lib.R;

/***
 *   喂食成功，查看收益
 */
public class FeedSuccessActivityDialog extends BaseActivity implements View.OnClickListener {
    private ImageView topBg;
    private ConstraintLayout contentLayout;
    private View whiteBg;
    private ImageView chickenImage;
    private TextView addWeightText;
    private ImageView goldImage;
    private TextView addMoneyText;
    private ProgressBar progressBar;
    private ImageView smallRedPacket;
    private TextView withdrawProgressText;
    private ImageView okButton;
    private Group progressGroup;
    private ImageView closeButton;

    private double weight, addWeight;// weight：当前总重量
    /**
     * Used as the progress bar maximum and compared with the pre-feed weight; it is shown divided
     * by 10 with integer division.
     */
    private int awardWeight;// awardWeight：目标重量
    /**
     * Only one trailing zero is removed, so 0.100 becomes "0.10", not "0.1".
     */
    private String balanceText;// addWeight的10等分，去掉末尾的0

    /**
     * Null until updateContent clones it from contentLayout; showCloseButton skips its ok-button
     * step while it is null, and animateProgress and showCloseButton reapply it, so each applyTo
     * rewrites the whole set of stored constraints.
     */
    private ConstraintSet constraintSet;
    private CustomRoundImageView progressShadow;
    private ImageView chickenShine;
    private ImageView goldShine;
    private LinearLayout parentLayout;
    private FeedAdView feedAdView;
    private Activity activity;
    private Animation goldRotation, chickenRotation;
    private ValueAnimator progressAnimator;
    /**
     * Set true only when the weight before this feeding already met awardWeight; it picks the
     * layout branch and whether closing opens the red packet dialog.
     */
    private boolean reachedTarget;
    private boolean isGuide;


    public FeedSuccessActivityDialog() {
    }

    /**
     * Animates from 0 up to targetProgress, and a call made while a run is in progress is ignored.
     * Each frame sizes the shadow image to the filled part of the bar: with a measured width of
     * 600px, max 100 and progress 50, the width is 300px minus 6dp for the border. A width of 0 or
     * less, as before the bar is measured, leaves the shadow unchanged.
     */
    private void animateProgress(int targetProgress, long duration) {
        if (progressAnimator != null&&progressAnimator.isRunning()) {
            return;
        }
        progressAnimator = ValueAnimator.ofInt(0, targetProgress);
        progressAnimator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            int parentLeft = progressBar.getMeasuredWidth();
            // Multiplying before dividing keeps the integer fraction from truncating to zero for
            // progress below max.
            int barWidth = (progress * parentLeft / progressBar.getMax()) - SizeUtils.dp2px(6);// 减去边框的宽度
            if (barWidth > 0) {
                constraintSet.constrainWidth(R.id.pb_iv_shadow, barWidth);
                progressShadow.setImageResource(R.drawable.pb_shadow);
                constraintSet.applyTo(contentLayout);
            }
        });
        progressAnimator.setDuration(duration);
        progressAnimator.start();
    }

    /**
     * Gives press feedback by shrinking the view to 80% on touch down and restoring it on up or
     * cancel.
     */
    public void feedback(View view) {
        if (view == null) return;
        view.setOnTouchListener((v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            view.setScaleX(0.8f);
                            view.setScaleY(0.8f);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            view.setScaleX(1.0f);
                            view.setScaleY(1.0f);
                            break;

                    }
                    // Returning false leaves the event unconsumed, so the normal click handling
                    // and onClick still run.
                    return false;
                }
        );
    }


    /**
     * Close and ok act the same way. In guide mode only the next guide step is posted; otherwise,
     * if the target was not yet reached, the red packet dialog is opened with addWeight. In every
     * case the feeding status refresh is posted and this activity finishes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.iv_ok) {
            if(isGuide){
                EventBus.getDefault().post(new BusEvent("NEXT_GUIDE_STEP", 4));
            }else {
                if (reachedTarget) {// 直接关闭
                } else {
                    Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
                    intent.putExtra("addWeight", addWeight);
                    startActivity(intent);
                }
            }
            EventBus.getDefault().post(new BusEvent("REFRESH_FEEDING_STATUS", null));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the animator stops its update listener from touching the layout after
        // destruction.
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }
        reachedTarget = false;
        balanceText = null;
        if (goldRotation != null) {
            goldRotation.cancel();
        }
        if (chickenRotation != null) {
            chickenRotation.cancel();
        }
        if (chickenShine != null) {
            chickenShine.clearAnimation();
            chickenShine.setAnimation(null);
        }
        if (goldShine != null) {
            goldShine.clearAnimation();
            goldShine.setAnimation(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the dialog open until a button is used; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_feed_success;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void setup(@Nullable @NotNull Bundle savedInstanceState) {
        // Missing extras fall back to 0 and false; an awardWeight of 0 then makes any non-negative
        // pre-feed weight count as reached.
        if (getIntent() != null) {
            weight = getIntent().getDoubleExtra("weight", 0);// 当前喂食后的总重量
            addWeight = getIntent().getDoubleExtra("addWeight", 0);
            awardWeight = getIntent().getIntExtra("awardWeight", 0);
            isGuide = getIntent().getBooleanExtra("isGuide", false);
        }
        // Views must be bound before updateContent uses them, and updateContent must create
        // constraintSet before loadAd can call showCloseButton.
        bindViews();
        updateContent();
        loadAd();
    }

    public void bindViews() {
        topBg = findViewById(R.id.iv_top_bg);
        contentLayout = findViewById(R.id.cl_content);
        whiteBg = findViewById(R.id.iv_white_bg);
        chickenImage = findViewById(R.id.iv_chicken);
        addWeightText = findViewById(R.id.tv_add_weight);
        goldImage = findViewById(R.id.iv_gold);
        addMoneyText = findViewById(R.id.tv_add_money);
        progressBar = findViewById(R.id.pb);
        smallRedPacket = findViewById(R.id.iv_small_red_packet);
        withdrawProgressText = findViewById(R.id.tv_withdraw_progress);
        okButton = findViewById(R.id.iv_ok);
        progressGroup = findViewById(R.id.progress_group);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        progressShadow = findViewById(R.id.pb_iv_shadow);
        chickenShine = findViewById(R.id.iv_chicken_shine);
        goldShine = findViewById(R.id.iv_gold_shine);
        parentLayout = findViewById(R.id.ll_parent);
        feedAdView = findViewById(R.id.ad_feed_view);
        //添加点击效果
        feedback(closeButton);
        feedback(okButton);
    }

    //注意控制在成功加载信息流广告后展示添加关闭按钮
    public void loadAd() {
        // Both a shown ad and a failed ad reveal the buttons, so a failing ad never leaves the
        // user without a way out.
        feedAdView.setListener(new AdShowCallback() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                showCloseButton();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                showCloseButton();
            }
        });

        //首次展示广告
        if (MMKV.defaultMMKV().decodeBool("FIRST_LOAD_FEED_SUCCESS_AD", true)) {
            feedAdView.setAdCodeAndLoad("chicken_npfeeding_feed");
            MMKV.defaultMMKV().encode("FIRST_LOAD_FEED_SUCCESS_AD", false);
        } else {
            feedAdView.setAdCodeAndLoad("chicken_feeding_feed");
        }

        // When the service is not ready, the buttons are revealed at once instead of waiting for
        // an ad callback.
        if (!ServiceLocator.getService().isReady()) {//api配置不显示广告
            showCloseButton();
        }
    }

    //  添加关闭按钮
    public void showCloseButton() {
        // The ok button's visibility goes through the ConstraintSet, so later applyTo calls, such
        // as those from the progress animation, keep it visible.
        if (constraintSet != null) {
            constraintSet.setVisibility(R.id.iv_ok, View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        }
        closeButton.setVisibility(View.VISIBLE);
    }

    public void updateContent() {
        //>= awardWeight 直接关闭，不弹红包
        BigDecimal totalWeightBig = new BigDecimal(weight);
        BigDecimal addWeightBig = new BigDecimal(addWeight);

        String beforeBigString = totalWeightBig.subtract(addWeightBig)  //喂食前的重量
                .setScale(2, RoundingMode.HALF_UP)
                .toPlainString();
        double beforeWeightBig = StringUtils.isEmpty(beforeBigString) ? 0 : Double.parseDouble(beforeBigString);
        // A tenth of addWeight to three places: addWeight 0.5 gives "0.050", trimmed below to
        // "0.05".
        balanceText = new BigDecimal(addWeight).divide(BigDecimal.TEN, 3, RoundingMode.HALF_UP).toPlainString();
        try {
            if (!StringUtils.isEmpty(balanceText) && balanceText.endsWith("0")) {
                balanceText = balanceText.substring(0, balanceText.length() - 1);
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }

        // A chicken already at the target before this feeding shows no progress, no money and no
        // red packet.
        if (beforeWeightBig >= awardWeight) {// 喂食前就已经达到目标重量
            reachedTarget = true;
        }
        // 更新小鸡重量
        String format = String.format(getResources().getString(R.string.weightAdd), "" + addWeight);
        SpannableString weightString = new SpannableString(format);
        weightString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), format.length() - 1, format.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        addWeightText.setText(weightString);

        // 小鸡闪烁动画
        int AnimationId = R.anim.rotation_0_to_360;
        chickenRotation = AnimationUtils.loadAnimation(this, AnimationId);
        chickenRotation.setRepeatCount(Animation.INFINITE); // 设置动画循环次数
        chickenRotation.setDuration(2000); // 设置动画持续时间
        chickenRotation.setInterpolator(new LinearInterpolator());
        chickenShine.startAnimation(chickenRotation);

        // constraintSet
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
        if (reachedTarget) {
            // 隐藏进度Group
            constraintSet.setVisibility(R.id.progress_group, View.GONE);
            // With the progress group hidden, the chicken stretches to the right edge of the
            // content and the ok button sits under the chicken shine.
            constraintSet.clear(R.id.iv_chicken, ConstraintSet.RIGHT);
            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.cl_content, ConstraintSet.RIGHT);
            constraintSet.clear(ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.iv_chicken_shine, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20));
        } else {
            // 金币闪烁动画
            goldRotation = AnimationUtils.loadAnimation(this, AnimationId);
            goldRotation.setRepeatCount(Animation.INFINITE); // 设置动画循环次数
            goldRotation.setDuration(2000); // 设置动画持续时间
            goldRotation.setInterpolator(new LinearInterpolator());
            goldShine.startAnimation(goldRotation);


            // 显示进度Group
            constraintSet.setVisibility(R.id.progress_group, View.VISIBLE);
            // The chicken's right edge is tied to the gold image, and the ok button is placed
            // under the withdrawal progress text.
            constraintSet.clear(R.id.iv_chicken, ConstraintSet.RIGHT);
            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.iv_gold, ConstraintSet.LEFT);
            constraintSet.clear(ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.tv_withdraw_progress, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20));
            // The bar runs from 0 to awardWeight, and the cast truncates weight, so a weight of
            // 12.7 animates to 12.
            progressBar.setMax(awardWeight);
            animateProgress((int) weight, 3000);

            // update balance
            String addBalanceFormat = String.format(getResources().getString(R.string.balanceAdd), balanceText);
            SpannableString balanceString = new SpannableString(addBalanceFormat);
            balanceString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), addBalanceFormat.length() - 1, addBalanceFormat.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            addMoneyText.setText(balanceString);

            // update text
            String currentWeightString = new BigDecimal(weight).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)
                    .toPlainString();
            String totalWeightString = currentWeightString + "/" + awardWeight / 10 + "元";
            String progressText = String.format(getResources().getString(R.string.withdrawalProgress), totalWeightString);
            SpannableString spannableString = new SpannableString(progressText);
            // The color, size and bold spans cover everything from index 5 to the end; if the
            // formatted text is shorter than 5 characters, setSpan throws, the exception is caught
            // and the text is shown without spans.
            try {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ffdc3119)),
                        5, progressText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)),
                        5, progressText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        5, progressText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }catch (Exception e){
                e.printStackTrace();
            }
            withdrawProgressText.setText(spannableString);
        }
        constraintSet.applyTo(contentLayout);
    }

    /**
     * Left empty so a back press cannot dismiss the dialog, matching onKeyDown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public int getThemeRes() {
        return 0;
    }
}
