/*
 * Shows a withdrawal-success dialog. It puts the amount from the launching intent on screen, hides
 * the notification strip after 3 seconds or on tap, and offers an extra reward through a rewarded
 * video. A verified video is recorded and its token sent to the award API. A reply with feed data
 * posts mission-count and chicken-weight events and replaces this dialog with
 * ExtraRPAccountActivityDialog, passing one fewer remaining reward. Views, the cloned
 * ConstraintSet and the intent extras are set up in onInitData before any listener or timer can
 * run, and the requesting flag is shared between the ad callback and the award callback to allow
 * one load at a time.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import renbezo.sdk.core.manager.AdLoaderManager;

import annotation.MayBeNull;

import org.greenrobot.eventbus.EventBus;

import app.ads2.AdConfigProvider;

import event.BusEvent;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import adcallback.JsonUtils;

import report.AdRecorder;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 提现成功弹窗
 */
public class WithDrawSuccessActivityDialog extends BaseActivity {

    private ConstraintLayout parentLayout;
    private ConstraintLayout notificationLayout;
    private TextView moneyText;
    private ImageView makeMoneyImage, closeImage;
    /**
     * Cloned from parentLayout in bindViews; every visibility change here edits this copy and then
     * applies it back, so it must be cloned before any click or timer can fire.
     */
    private ConstraintSet constraintSet;

    private String money;
    private Handler handler;
    private Runnable hideRunnable;
    /**
     * Count of extra rewards left, read from the launching intent with a default of 0. A value of
     * 0 or less blocks the rewarded video, and a successful award hands remainCount - 1 to the
     * next dialog.
     */
    private int remainCount;
    /**
     * notifyClose decides whether closing restarts the home countdown. requesting is true from the
     * start of an ad load until the ad is unverified or the award call returns, and it blocks a
     * second load meanwhile.
     */
    private boolean notifyClose, requesting = false;
    private CoinLoadDialogFragment coinLoadDialog;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_success;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed, and onBackPressed is empty too, so the dialog leaves only
        // through the close button or a successful award.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onInitData(@Nullable @MayBeNull Bundle bundle) {

        // Without an intent the fields keep their defaults: null money, zero remaining rewards and
        // no timer restart.
        if (getIntent() != null) {
            money = getIntent().getStringExtra("money");
            remainCount = getIntent().getIntExtra("remain", 0);
            notifyClose = getIntent().getBooleanExtra("notifyClose", false);
        }
        // Order matters: the views and the cloned ConstraintSet must exist before the listeners
        // and the collapse timer use them.
        bindViews();
        bindClickListeners();
        initCollapseTimer();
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

    // 隐藏通知的方法
    private void hideNotification() {
        constraintSet.setVisibility(notificationLayout.getId(), View.INVISIBLE);
        constraintSet.applyTo(parentLayout);
        // Hiding by tap also cancels the pending 3-second collapse so it does not run again later.
        if (hideRunnable != null && handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    private void closeDialog() {
        // The restart event goes out before finishing, so the home page resumes its countdown only
        // when notifyClose was set.
        resumeHomeTimer();
        finish();

    }

    private void requestAward(String token, int adId, int terminal, String sign) {
        QuaraNexApi.getInstance().requestAdAward(token, adId, terminal, sign, 1, new ObserverHub<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean response) {
                // Posted on every successful response, even one without feed data.
                EventBus.getDefault().post(new BusEvent("REDUCE_INDEX_MISSION_COUNT", 1));
                requesting = false;
                // With no feed data the dialog stays open and requesting is already reset, so the
                // user may try again.
                if (response != null && response.getFeed() != null) {
                    Intent intent = new Intent(WithDrawSuccessActivityDialog.this, ExtraRPAccountActivityDialog.class);
                    intent.putExtra("addWeight", response.getFeed().getAddWeight());
                    // Example: remain 3 from the intent launches the next dialog with remain 2.
                    intent.putExtra("remain", remainCount - 1);
                    intent.putExtra("notifyClose", notifyClose);
                    double weight = response.getFeed().getWeight();
                    EventBus.getDefault().post(new BusEvent("UPDATE_CHICKEN_WEIGHT", weight));
                    startActivity(intent);
                    finish();

                }
            }

            @Override
            public void onError(String errorMessage) {
                // Resets the guard so the button works again; the message is toasted only when it
                // is non-empty.
                requesting = false;
                if (!StringUtils.isEmpty(errorMessage)) {
                    ToastUtils.showShort(errorMessage);
                }

            }
        });
    }

    /**
     * 折叠通知
     */
    private void collapseNotification() {
        // 更新约束
        constraintSet.setVisibility(notificationLayout.getId(), View.INVISIBLE);
        constraintSet.applyTo(parentLayout);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(notificationLayout, this::hideNotification);

        QfqFunctionUtil.setClickEvent(closeImage, this::closeDialog);

        QfqFunctionUtil.setClickEvent(makeMoneyImage, this::onRewardClicked);
    }

    /**
     * 当获取额外奖励就加重
     */
    private void fetchExtraReward() {
        // The loading dialog is created once and reused; the isDestroyed and isAdded checks keep
        // it from being shown on a destroyed fragment manager or shown twice.
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!coinLoadDialog.isAdded()) {
                coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
            }
        }
        // A tap during a load returns here without starting a second ad.
        if (requesting) {
            return;
        }
        requesting = true;
        AdLoaderManager.loadRewardedVideoSimple(WithDrawSuccessActivityDialog.this, "chicken_ext_reward", new JsonUtils() {

            // Holds the text of the last onError for this load; onResponse sends it AES-encrypted
            // as the sign value, or null if no error arrived.
            String errorMessage;

            @Override
            public void onResponse(boolean isVerify, String token) {
                if (coinLoadDialog != null) {
                    coinLoadDialog.dismiss();
                }
                // Only a verified view earns the award. The view is recorded first, then the award
                // is requested with the same token, the API id from getAPIId(4) and terminal 4,
                // and requesting stays true until requestAward answers.
                if (isVerify) {
                    int adId = AdConfigProvider.getAPIId(4);
                    String encrypt = null;
                    if (errorMessage != null) {
                        encrypt = QfqAESUtil.encrypt(errorMessage);
                    }
                    AdRecorder.record(token, adId, 4, encrypt);
                    requestAward(token, adId, 4, encrypt);

                } else {
                    // An unverified view ends the attempt without an award and frees the button.
                    requesting = false;
                }
            }

            @Override
            public void onError(String error) {
                errorMessage = error;

            }
        });

    }

    /**
     * 点击多赚点的响应
     */
    private void onRewardClicked() {
        // Example: remain 0 from the intent shows the rest-until-tomorrow toast and never loads an
        // ad.
        if (remainCount <= 0) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        fetchExtraReward();
    }

    /**
     * 通知首页重新开始倒计时
     */
    private void resumeHomeTimer() {
        if (notifyClose) {
            EventBus.getDefault().post(new BusEvent("NOTIFY_START_TIMER", null));
        }
    }

    private void bindViews() {
        parentLayout = findViewById(R.id.cl_parent);
        notificationLayout = findViewById(R.id.cl_notification);
        closeImage = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        makeMoneyImage = findViewById(R.id.iv_make_money);

        // 创建 ConstraintSet 对象
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);

    }

    /**
     * 显示金额，并在3秒后折叠通知
     */
    private void initCollapseTimer() {
        // Null or empty money shows empty text.
        if (StringUtils.isEmpty(money)) {
            moneyText.setText("");
        } else {
            moneyText.setText(money);
        }
        // The handler runs on the main looper so the delayed collapse touches views on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        // 3秒后执行隐藏通知的任务
        hideRunnable = this::collapseNotification;
        handler.postDelayed(hideRunnable, 3000); // 延迟3秒执行
    }
}
