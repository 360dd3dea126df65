/*
 * Shows the saving pot screen. Each LocationHolder update writes the pot amount, switches the
 * claim panel between its claimable and tomorrow states, and restarts a once-per-second countdown
 * on the activity's handler. When the countdown reaches zero, the panel turns claimable locally
 * without asking the server. Tapping a claimable panel clears canAward before posting
 * save-pot/award, so further taps only show a toast until the request fails or is refused. A
 * successful claim opens a pop window through AdLoaderManager, which finishes the activity, and
 * reloads the pot detail. initView creates the handler before registering the observer, because
 * every update uses it.
 */
package com.evrizo.lucky_group.moneybox;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.ToastUtils2;

import app.util3.TimeUtil;

import cn.evrizo.z_common.base_abstract.BaseActivity;

import location.LocationHolder;

import com.sdk.core.http.HttpRequest;
import renbezo.sdk.core.manager.AdLoaderManager;

import org.json.JSONObject;

import model.LocationInfo;

import annotation.NotNull;

import config.ApiConfig;

import adcallback.AdBaseController;

import vch.qfq.red_packet_group_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MoneyBoxActivity extends BaseActivity {

    /**
     * Created in initView and nulled in onDestroy; carries the countdown ticks and the delayed
     * light animation, so removing its callbacks stops both.
     */
    private Handler handler;
    /**
     * Seconds left when the last countdown started, taken from LocationInfo.countDownTime.
     */
    private long countDownTime;
    /**
     * elapsedRealtime in milliseconds when the countdown began; this clock is monotonic, so
     * changing the wall clock does not shift the remaining time.
     */
    private long countDownStartTime = 0;
    private Runnable countDownTask;
    /**
     * Set by refreshAwardView and cleared the moment a claim is sent, so it also stops a second
     * request while one is in flight.
     */
    private boolean canAward;   //可领取红包

    /**
     * Applies the flag to the panel background and to the label text and size (24sp when
     * claimable, 18sp otherwise), and hides the description and remaining-time views while
     * claimable.
     */
    private void refreshAwardView(boolean canAward) {
        this.canAward = canAward;
        findViewById(R.id.get_redpacket_pnl).setBackgroundResource(this.canAward ? R.drawable.bg_money_box_4_get_redpacket_yes : R.drawable.bg_money_box_4_get_redpacket_no);
        setTextViewText(R.id.get_redpacket_tv, this.canAward ? "红包可领" : "明天可领").setTextSize(TypedValue.COMPLEX_UNIT_SP, this.canAward ? 24 : 18);
        findViewById(R.id.get_redpacket_desc_tv).setVisibility(this.canAward ? View.GONE : View.VISIBLE);
        findViewById(R.id.remain_time_tv).setVisibility(this.canAward ? View.GONE : View.VISIBLE);
    }

    private void onRedPacketClicked() {
        if (canAward) {
            // Cleared before the request, so a second tap during the call gets the toast rather
            // than a second claim; the failure and refusal paths set it back to true.
            canAward = false;
            requestSavePotAward();    //请求红包信息，弹窗
        } else {
            ToastUtils2.showShort(getApplicationContext(), "明天才能领哦!");
        }
    }

    /**
     * Observer for LocationHolder updates. It also runs on the reloads after a claim, so the
     * countdown restarts from the fresh server value each time.
     */
    private void bindSavingPot(LocationInfo locationInfo) {
        setTextViewText(R.id.coin_tv, String.valueOf(locationInfo.savingPot));
        refreshAwardView(locationInfo.isCanAward);
        startCountDown(locationInfo.countDownTime);
    }

    private void startLightAnimation() {
        ImageView lightImg = findViewById(R.id.bg_anim);
        lightImg.setVisibility(View.VISIBLE);
        lightImg.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.money_box_light_anim));
    }

    //region countDown

    private void updateCountDown() {
        // Remaining seconds are recomputed from elapsed time rather than decremented, so late
        // ticks do not drift; e.g. countDownTime 3600 with 2500 ms elapsed gives 3600 - 2 = 3598.
        long restTime = countDownTime - (SystemClock.elapsedRealtime() - countDownStartTime) / 1000;
        if (restTime <= 0) {
            // At zero the panel turns claimable locally, and the loop ends because nothing is
            // reposted.
            refreshAwardView(true);
            handler.removeCallbacks(countDownTask);
        } else {
            setTextViewText(R.id.remain_time_tv, TimeUtil.formatDuration(restTime));
            handler.postDelayed(countDownTask, 1000);
        }
    }

    /**
     * Replaces any running countdown by removing pending ticks before taking the new start time; a
     * zero or negative value starts nothing and leaves the panel as refreshAwardView set it.
     */
    private void startCountDown(long countDownTime) {
        if (countDownTask != null) {
            handler.removeCallbacks(countDownTask);
        }

        this.countDownTime = countDownTime;
        this.countDownStartTime = SystemClock.elapsedRealtime();
        if (this.countDownTime > 0) {
            if (countDownTask == null) {
                // One Runnable is kept for the activity's life, because removeCallbacks only
                // matches the same object that was posted.
                countDownTask = this::updateCountDown;
            }

            handler.post(countDownTask);
        }
    }

    //endregion

    private void closeActivity() {
        finish();
        // Zero resource ids suppress the exit animation.
        overridePendingTransition(0, 0);
    }

    //region override

    @Override
    public void onDestroy() {
        // Drops pending ticks and the delayed light animation, then stops observing LocationHolder
        // before the base teardown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        countDownTask = null;
        handler = null;

        LocationHolder.getInstance().removeLocationObservers(this);
        super.onDestroy();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_money_box;
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    public void initView(@Nullable @NotNull Bundle bundle) {
        handler = new Handler();

        int yellowColor = Color.parseColor("#fdd529");

        // SPAN_INCLUSIVE_EXCLUSIVE colours text inserted at a span's start but not text inserted
        // at its end.
        final int fgFlag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
        SpannableStringBuilder span = new SpannableStringBuilder("每");
        span.append("观看一个视频", new ForegroundColorSpan(yellowColor), fgFlag); //高亮显示
        span.append("，都会有");
        span.append("一笔红包", new ForegroundColorSpan(yellowColor), fgFlag);
        span.append("收入存钱罐，\n记得");
        span.append("明天来领哦！", new ForegroundColorSpan(yellowColor), fgFlag);
        setTextViewText(R.id.desc_tv, span);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.get_redpacket_pnl), this::onRedPacketClicked);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.close_iv), this::closeActivity);

        // The observer is registered before loadSavePotDetail is called, so the reply to that load
        // has a listener.
        LocationHolder.getInstance().observeLocation(this, this::bindSavingPot);
        LocationHolder.getInstance().loadSavePotDetail();

        // The glow starts 1.5 s after setup; it is posted through handler, so onDestroy cancels it
        // if the screen closes first.
        handler.postDelayed(this::startLightAnimation, 1500);
    }

    //endregion

    //region 领取红包

    public void requestSavePotAward() {
        // onSuccess checks whether the activity is already finished or destroyed, because the
        // callback may arrive after it closed; onFailure only restores canAward.
        HttpRequest.syncWithUrl(ApiConfig.getBaseUrl(), "save-pot/award").execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                canAward = true;
            }

            private void finishActivity(String id) {
                MoneyBoxActivity.this.finish();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (isFinishedOrDestroyed()) return;

                // A claim counts as accepted only when the body has result true; the optional
                // ext.coin goes to the ad controller along with the current pot amount.
                if (jsonObject != null && jsonObject.optBoolean("result")) {
                    AdBaseController controller = new AdBaseController()
                            .setFeedKey("savemoney_feed")
                            .setSavingPot(LocationHolder.getInstance().getLocation().savingPot);

                    JSONObject ext = jsonObject.optJSONObject("ext");
                    if (ext != null && ext.has("coin")) {
                        controller.setCoin(ext.optString("coin"));
                    }

                    // The pop window finishes this activity through finishActivity, while the
                    // detail reload refreshes the pot and the countdown.
                    AdLoaderManager.loadPopWindow(MoneyBoxActivity.this, getPopKey(), controller, this::finishActivity);
                    LocationHolder.getInstance().loadSavePotDetail();
                } else {
                    // A refused claim re-enables the panel and reloads the detail, so it shows the
                    // server's state again.
                    canAward = true;
                    LocationHolder.getInstance().loadSavePotDetail();
                }
            }
        });
    }

    //endregion
}
