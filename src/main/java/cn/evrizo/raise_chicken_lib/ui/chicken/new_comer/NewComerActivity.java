/*
 * Shows a newcomer reward page that reads an amount from the launching intent, displays it, and
 * runs an eight-second countdown. The countdown reveals the close button in its last five seconds
 * and triggers the double button when it ends. Tapping double opens RemitActivity with twice the
 * amount. Tapping close calls doFirstNp, may show a reward dialog, then fetches settings, may
 * launch check-in, signals a coin refresh and finishes. The remaining time lives in
 * countdownMillis, so pausing cancels the timer and resuming restarts it from where it stopped,
 * while both back hooks swallow back navigation.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import calrolia.ayrumas0.atuielxf4.banner.NativeFeedAdView;
import app.reward.sdk.model.RewardConfig;
import app.reward.sdk.dialog.RewardResultDialog;
import com.sdk.app.usercenter.CheckInActivity;

import annotations.MaybeNull;

import app.usercoin.CoinViewModel;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import npsetting.NpSettingBean;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import app.reward.RewardDialogInfo;
import ad.Logger;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 新人礼界面
 */
public class NewComerActivity extends BaseActivity {

    private ImageView closeView;
    private TextView moneyText, timeText;
    private LinearLayout doubleLayout;
    /**
     * Amounts taken from the intent extras; npMoney is both displayed and doubled for
     * RemitActivity.
     */
    private double npMoney, npGold;
    private NestedScrollView scrollView;
    private NativeFeedAdView nativeFeedAd;

    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown in milliseconds, overwritten on every tick and read by onResume; zero
     * means the countdown must not restart.
     */
    private long countdownMillis = 8000;
    private boolean initialized = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_comer;
    }

    @Override
    public void onBackPressed() {
        // 禁止返回收益页面,用戶必須在该界面做选择！不允许返回操作
    }

    @Override
    public boolean isTransitionDisabled() {
        return false;
    }

    @Override
    public void setupViews(@Nullable @MaybeNull Bundle savedInstanceState) {

        // Missing extras fall back to 0, so the page then shows 0.0 and the double path sends
        // 0.00.
        if (getIntent() != null) {
            npMoney = getIntent().getDoubleExtra("chick_np_money", 0);
            npGold = getIntent().getDoubleExtra("chick_np_gold", 0);
        }

        // 先初始化视图
        initViews();
        // 再设置点击事件
        setupClicks();
        // The check-in scheduler is entered from the newcomer page, so it picks the newcomer dialogs.
        app.checkin.CheckInManager.getInstance().enterFromNewcomer(this);
    }

    private void initViews() {
        closeView = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        timeText = findViewById(R.id.tv_time);
        doubleLayout = findViewById(R.id.ll_double);
        scrollView = findViewById(R.id.scroll_view);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        // 加载广告
        nativeFeedAd.load();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
        animation.setRepeatCount(Animation.INFINITE); // 无限循环
        animation.setRepeatMode(Animation.REVERSE);
        doubleLayout.setAnimation(animation);

        // Plain double-to-string concatenation, so 12.5 shows as 12.5 and 3 as 3.0 rather than
        // with two fixed decimals.
        moneyText.setText(npMoney + "");
    }

    private void setupClicks() {
        // Both handlers cancel the timer first so a later tick or finish cannot act after the user
        // has made a choice.
        QfqFunctionUtil.setClickEvent(doubleLayout, () -> {
            // 赠送功能
            onDoubleClick();
        });

        QfqFunctionUtil.setClickEvent(closeView, () -> {
            // 关闭功能
            onCloseClick();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从后台返回时，如果倒计时没结束，继续倒计时
        if (countdownMillis > 0) {
            startCountdown(); // 继续倒计时
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here keeps countdownMillis at the last ticked value, which onResume then uses
        // as the new timer length.
        cancelCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();  // 防止页面销毁后还有倒计时任务
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁止返回收益页面,用戶必須在该界面做选择！不允许返回操作
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startCountdown() {
        // A new timer is built on every start from the current countdownMillis, ticking once per
        // second, so a resumed countdown continues rather than resetting to eight seconds.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                if (timeText != null) {
                    // Integer division plus one rounds the display up: 7999 ms gives 7 + 1 = 8,
                    // shown as （8s）, and 999 ms shows （1s）.
                    timeText.setText("（" + (millisUntilFinished / 1000 + 1) + "s）");
                }

                // Starting from 8000 ms, the close button appears from the first tick at or below
                // 5000 ms, about three seconds in.
                if (millisUntilFinished <= 5000) {
                    if (closeView != null && closeView.getVisibility() != View.VISIBLE) {
                        closeView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // 倒计时结束后执行的操作
                if (doubleLayout != null) {
                    // When time runs out, the double choice is selected by firing the same click
                    // handling a tap would.
                    doubleLayout.performClick();
                }
            }
        };
        try {
            countDownTimer.start();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void onCloseClick() {
        // 关闭新人礼弹窗 & 请求接口
        cancelCountdown();
        // Zeroing the remaining time stops onResume from restarting the countdown while the award
        // request and dialog are in progress.
        countdownMillis = 0;
        // Closing carries no order or ad details, so all four arguments are null.
        requestNewComerAward(null, null, null, null);
    }

    private void onDoubleClick() {
        // 赠送功能
        cancelCountdown();

        // 赠送直接跳转提现页面即可
        Intent intent = new Intent(NewComerActivity.this, RemitActivity.class);
        // BigDecimal arithmetic with HALF_UP at two places: 1.5 becomes 3.00, passed as a plain
        // string without exponent notation.
        intent.putExtra(
                "money",
                new BigDecimal(npMoney)
                        .multiply(new BigDecimal(2))
                        .setScale(2, RoundingMode.HALF_UP)
                        .toPlainString()
        );
        startActivity(intent);
        // Finishing right after starting RemitActivity takes this page off the back stack.
        finish();
    }

    private void requestNewComerAward(String orderNo, Integer adShowCount, Integer adShowType, String adPushType) {
        QuaraNexApi.getInstance().doFirstNp(orderNo, adShowCount, adShowType, adPushType, new ObserverHub<NewComerResultBean>() {

            @Override
            public void onSuccess(NewComerResultBean data) {
                // The refresh event is posted on every successful response, before checking
                // whether there is data to show.
                EventBus.getDefault().post(new BusEvent("REFRESH_INDEX_DATA", null));
                // The amount is formatted with Locale.ENGLISH to two decimals so a dot is always
                // the separator, e.g. 0.3 becomes 0.30.
                if (data != null) {
                    // 恭喜获得直接弹窗提示
                    RewardDialogInfo controller = new RewardDialogInfo()
                            .setTitle("新人奖励")
                            .setAdCode("np_award_feed")
                            .setRewardType(0)
                            .setRewardCount(String.format(Locale.ENGLISH, "%.2f", data.getNpMoney()))
                            .setUnit("元")
                            .setAutoClose(true);

                    // Hiding the page content leaves only the reward dialog; the activity moves on
                    // only when the dialog reports onFinished.
                    scrollView.setVisibility(View.GONE);
                    RewardResultDialog.launchFrom(
                            NewComerActivity.this,
                            controller,
                            "newcomer_rewarad_success",
                            new Logger() {
                                @Override
                                public void onFinished(String gdtType) {
                                    NewComerActivity.this.loadUserAndFinish();
                                }
                            }
                    );
                } else {
                    NewComerActivity.this.loadUserAndFinish();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed award request is shown as a toast when it has a message and still leads
                // to the settings fetch and finish.
                if (!StringUtils.isEmpty(msg)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(msg);
                }
                NewComerActivity.this.loadUserAndFinish();
            }
        });
    }

    private void loadUserAndFinish() {
        // 刷新金币，关闭Activity
        QuaraNexApi.getInstance().fetchNpSetting(new ObserverHub<NpSettingBean>() {

            @Override
            public void onSuccess(NpSettingBean data) {

                // When the response or its data is null, saving config and the check-in decision
                // are skipped, but the coin refresh and finish below still run.
                if (data != null && data.getData() != null) {
                    // 保存配置信息
                    NpSettingBean.saveConfig(data.getData());

                    // 拉起签到弹窗的条件
                    RewardConfig config = data.getData();
                    boolean autoEjectWindow = config.isAutoEjectWindow();
                    boolean checkinIsOpen = config.isCheckinIsOpen();
                    int checkinCountdown = config.getCheckinCountdown();
                    int checkinRemain = config.getCheckinRemain();

                    // All four must hold: autoEjectWindow and checkinIsOpen true, countdown 0 and
                    // 2 remaining launches check-in with request code 20001, while countdown 30 or
                    // remaining 0 does not.
                    if (autoEjectWindow &&
                            checkinIsOpen &&
                            checkinCountdown == 0 &&
                            checkinRemain > 0) {
                        CheckInActivity.launchForResult(NewComerActivity.this, 20001);
                    }
                }

                // 刷新金币发送通知
                CoinViewModel.getInstance().loadingLiveData.setValue(true);

                // The guard avoids calling finish again when the activity is already closing.
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(msg);
                }
                // 刷新金币发送通知
                CoinViewModel.getInstance().loadingLiveData.setValue(true);

                // Same coin refresh and finish as the success path, without saving config or
                // checking for check-in.
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

}
