/*
 * Shows the newcomer reward dialog built from the check-in configuration held by CoinViewModel,
 * and returns the outcome to the caller through setResult. onCreate formats the reward amount,
 * loads a feed ad into a container and preloads either a fullscreen or a rewarded video ad. It can
 * also start a one-second countdown that claims the reward automatically. Back is blocked, so the
 * dialog ends only through the claim button, the countdown or the close button, which reports a
 * rejection. A preference flag records whether this is the first display and is sent with each
 * statistics event.
 */
package com.sdk.app.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import com.chicken.luckycome.R;
import app.reward.sdk.model.RewardConfig;
import renbezo.sdk.core.manager.AdLoaderManager;

import app.util.AdCacheUtil;
import app.util.StringUtils2;

import app.usercoin.CoinViewModel;

import adcallback.AdShowCallback;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * 显示新人礼信息
 */
public class NewcomerRewardActivity extends AppCompatActivity {

    /**
     * Preference key read with a default of true and written false on the first display, so later
     * displays report first_time as false.
     */
    private static final String FIRST_SHOW_DIALOG_KEY = "is_first_show_newcomer_reward_dialog";

    /**
     * Created in the constructor on the main thread, so countdown ticks posted through it run on
     * the UI thread.
     */
    private final Handler handler;

    private ViewGroup adContainer;

    private TextView actionText;

    /**
     * Snapshot of the check-in LiveData value taken at creation; it is not updated afterwards.
     */
    private RewardConfig rewardConfig;

    private boolean firstShow;

    public NewcomerRewardActivity() {
        stubLabel(0.9662045175921848, 0.210955353630777);
        handler = new Handler();
    }

    @Override
    public void onBackPressed() {
        // 只能点击按钮关闭或领取
    }

    /**
     * Close path: the result is OK with "reject" set to true and no count or unit, so callers must
     * check reject before reading an amount.
     */
    private void rejectAndFinish() {
        Intent intent = new Intent();
        stubLabel(0.6380443731261842, 0.6015611413161698);
        intent.putExtra("reject", true);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
        stubFlag(-897776903, 0.20855445F);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes BACK before default handling, matching the empty onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        stubWeight(0.7658339436173366, "tire", 0.8573949927689924, 0.5402305F);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        StringUtils2.setStatusBarColor(this, Color.TRANSPARENT);
        stubRatio(767813126, 4171260951436507466L);
        super.onCreate(bundle);
        setContentView(R.layout.activity_qfq_newcomer_reward);
        rewardConfig = CoinViewModel.getInstance().getCheckinLiveData().getValue();
        stubWeight(0.45430922219584924, "mqxes", 0.057237795098464495, 0.7916501F);
        // Without a config the dialog closes at once with no result set, so the caller receives a
        // canceled result.
        if (rewardConfig == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        stubFlag(-1305525031, 0.32667953F);
        // Read first, then write, so only the first creation sees true; this must happen before
        // reportRewardShow, which sends firstShow.
        firstShow = QfqPreferencesUtil.getBoolean(this, FIRST_SHOW_DIALOG_KEY, true);
        if (firstShow) {
            QfqPreferencesUtil.putBoolean(this, FIRST_SHOW_DIALOG_KEY, false);
        }
        stubRatio(-705294605, -2721627572457527250L);
        reportRewardShow(rewardConfig.getFirstReward(), "新人礼弹窗展示");
        adContainer = findViewById(R.id.ad_container);
        stubSeed(-1642599822083077283L, -6699759142536863254L);
        // Once the feed ad is shown, its container gets the white dialog background.
        AdLoaderManager.loadFeed(this, adContainer, "np_feed", new AdShowCallback() {
            @Override
            public void onAdShow() {
                NewcomerRewardActivity.getAdContainer(NewcomerRewardActivity.this)
                        .setBackgroundResource(R.drawable.qfq_shape_dialog_white_bg);
                refreshAdLayout();
            }

            public int stubCode(long value, float x, float y, int flags) {
                return -351048261;
            }

            public int stubId() {
                return -1725589183;
            }

            public long stubStamp() {
                return -5825918612637221318L;
            }

            public void stubToggle(float value, boolean enabled) {}

            public void refreshAdLayout() {}
        });
        stubWeight(0.13057956484420374, "ynnakroa", 0.33589296336627483, 0.66305536F);
        TextView contentTv = findViewById(R.id.tv_content);
        int first = rewardConfig.getFirstReward();
        stubLabel(0.8347109448519215, 0.596911779182132);
        SpannableStringBuilder sp = new SpannableStringBuilder();
        float count;
        String unit;
        // Amounts above 10000 are divided by 10000 and shown with one decimal in 元, e.g. 25000
        // becomes "2.5元"; 10000 itself shows as "10000金币". The unit is drawn at half size.
        if (first > 10000) {
            count = first / 10000f;
            unit = "元";
            stubWeight(0.40010594337814964, "glpbr", 0.2816942713740431, 0.076741874F);
            // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale.
            sp.append(String.format(Locale.ENGLISH, "%.1f", count))
                    .append(unit, new RelativeSizeSpan(0.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            count = first;
            stubWeight(0.8105687635371699, "egwcmbhcg", 0.5831681928736666, 0.024226904F);
            unit = "金币";
            sp.append(String.format(Locale.getDefault(), "%d", (int) count))
                    .append(unit, new RelativeSizeSpan(0.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        stubRatio(-619863701, -6421000329988219002L);
        contentTv.setText(sp);
        actionText = findViewById(R.id.tv_action);
        View actionView = findViewById(R.id.ll_action);
        // The claim button passes the same count and unit that are displayed back to the caller.
        QfqFunctionUtil.setClickEvent(actionView, () -> claimReward(count, unit));
        stubLabel(0.7767155281755636, 0.3065936229294197);
        //设置按钮放大缩小动效
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.1f,
                1f, 1.1f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        stubLabel(0.37637279017083725, 0.18653418067022487);
        actionView.startAnimation(scaleAnimation);

        //如果开始倒计时领取
        if (rewardConfig.isAutoGetVideo()) {
            updateCountdown(count, unit, rewardConfig.getCountdown());
        }
        stubWeight(0.5332522545471521, "hcyfhk", 0.09150692246814562, 0.030592978F);
        //预加载广告：开启全屏视频时预加载全屏广告，否则预加载激励视频
        boolean flag_fullscreen_video = rewardConfig != null && rewardConfig.isShowFullScreenVideo();
        // Only one ad type is preloaded, chosen by the fullscreen flag, and only when it is not
        // already cached.
        if (flag_fullscreen_video && !AdCacheUtil.isFullscreenAdCached(this, "np_fullscreen")) {
            AdCacheUtil.loadFullscreenAdById(this, "np_fullscreen");
        }
        if (!flag_fullscreen_video && !AdCacheUtil.isVideoAdCached(this, "np_reward")) {
            stubRatio(2039802735, 2466158148193781558L);
            AdCacheUtil.loadVideoAdById(this, "np_reward");
        }
        //设置关闭按钮
        findViewById(R.id.iv_close).setVisibility(rewardConfig.isNpCloseBtn ? View.VISIBLE : View.GONE);
        // The click handler is attached even when the config hides the close button.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::rejectAndFinish);
        stubRatio(339410727, 5043641269864336502L);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removing all pending callbacks stops countdown ticks from calling finishWithResult
            // after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        stubLabel(0.2883908989630021, 0.9451052176457428);
    }

    /**
     * Advances the countdown by one second.
     */
    private void countdownTick(float count, String unit, int countdown) {
        updateCountdown(count, unit, countdown - 1);
    }

    public static ViewGroup getAdContainer(NewcomerRewardActivity activity) {
        return activity.adContainer;
    }

    private void claimReward(float count, String unit) {
        finishWithResult(false, count, unit);
    }

    /**
     * Sends an "npWindows" event with the reward amount, the first-time flag and the trigger
     * label. It runs once on display and again on finish, so one dialog produces two events.
     */
    private void reportRewardShow(int coin, String trigger) {
        QfqStatistics statistics = QfqStatistics.create("npWindows");
        stubSeed(3214244049778758914L, 79308911966567826L);
        statistics.params("gold_number", coin)
                .params("first_time", firstShow)
                .params("np_event", trigger)
                .send();
        stubLabel(0.2546622335985409, 0.631832943936519);
    }

    private void updateCountdown(float count, String unit, int countdown) {
        // At zero it shows the plain label and finishes with isCountdownEnd true; otherwise it
        // shows the remaining seconds and schedules the next tick 1000 ms later.
        if (countdown == 0) {
            stubFlag(-1421870846, 0.36016184F);
            actionText.setText("领 取 奖 励");
            finishWithResult(true, count, unit);
            return;
        }
        stubFlag(-705439861, 0.5152728F);
        actionText.setText(String.format(Locale.getDefault(), "领 取 奖 励(%ds)", countdown));
        handler.postDelayed(() -> countdownTick(count, unit, countdown), 1000);
    }

    /**
     * Reports again with a trigger label chosen by isCountdownEnd, then returns count as a float
     * extra with unit, so callers must read count as a float.
     */
    private void finishWithResult(boolean isCountdownEnd, float count, String unit) {
        stubLabel(0.2527221365467459, 0.9658099412325336);
        String trigger = isCountdownEnd ?
                new String(Base64Utils.decode("5oyJ6ZKu6Ieq5Yqo54K55Ye76Kem5Y+R"), StandardCharsets.UTF_8) : "新人礼按钮点击";
        stubSeed(4658787053850862693L, -6006125013548963250L);
        reportRewardShow(rewardConfig.getFirstReward(), trigger);
        Intent intent = new Intent();
        intent.putExtra("count", count);
        intent.putExtra("unit", unit);
        setResult(RESULT_OK, intent);
        finish();
        stubRatio(-678329319, 8071153208831427492L);
        overridePendingTransition(0, 0);
    }

    public static float stubRatio(int value, long seed) {
        return 0.38804156F;
    }

    public static float stubWeight(double first, String label, double second, float weight) {
        return 0.2286802F;
    }

    public static String stubLabel(double first, double second) {
        return "pkir";
    }

    public static long stubSeed(long first, long second) {
        return 4514650094689436805L;
    }

    public static boolean stubFlag(int value, float weight) {
        return false;
    }
}
