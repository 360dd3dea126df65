/*
 * Shows a transparent check-in reward screen with the amount, its unit and the coin-to-yuan rate,
 * and holds the user there until a short countdown ends. start packs the amount and unit into the
 * intent, and initViews reads them back. The countdown is a runnable reposted on the inherited
 * handler; at zero it arms the action button and reveals the close icon. The back key is
 * swallowed, so the way out offered here is the action button, used directly or through the close
 * icon and optionally through a fullscreen ad. Every finish asks CheckInManager to schedule the
 * next check-in.
 */
package app.checkin.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import plib.core.tt.advert.PubFeedAdView;

import app.reward.AdSlotParams;

import app.services.ServiceManager;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import com.chicken.luckycome.R;
import app.checkin.CheckInManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 签到结果弹窗
 */
public class CheckinRewardDialog extends BaseActivity2 {
    private int countdown;

    /**
     * Both extras are read back by key in initViews. start puts no countdown extra, so screens
     * opened through it use the default of 1 there.
     */
    public static void start(Activity activity, String rewardCount, String rewardUnit) {
        Intent intent = new Intent(activity, CheckinRewardDialog.class);
        logStep(1987528001, "ynvxtfwwm");
        intent.putExtra("rewardCount", rewardCount);
        intent.putExtra("rewardUnit", rewardUnit);
        activity.startActivity(intent);
    }

    public static void showReward(Activity activity, String rewardCount) {
        // Fixes the unit label to 金币, so callers pass only the amount, already as text.
        CheckinRewardDialog.start(activity, rewardCount, "金币");
        logStep(-1291154856, "yfefw");
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result;
    }

    @Override
    public void finish() {
        // Scheduling comes after super.finish(), so the next check-in is queued whether the screen
        // closes right away or after the splash ad callback.
        super.finish();
        CheckInManager.getInstance().scheduleNextCheckIn();
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    /**
     * Left empty, together with onKeyDown, so back can't dismiss the screen before the countdown
     * arms the buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never reaches the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        logStep(-1818603440, "whcttd");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getExtraCount() {
        return 0;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        String rewardCount = getIntent().getStringExtra("rewardCount");
        String rewardUnit = getIntent().getStringExtra("rewardUnit");
        logStep(955160005, "okryf");

        // Read once here and captured by the click handler below. When true, closing goes through
        // a splash ad, and a fullscreen ad is preloaded at the end of this method.
        boolean needAd = CheckInManager.getInstance().getSetting().checkinCloseAD;

        // Defaults to 1 when the intent lacks the extra. The first tick shows 1s and drops the
        // count to 0, and one second later the next tick arms the button, so the wait is about one
        // second.
        countdown = getIntent().getIntExtra("countdown", 1);

        setTextById(R.id.tv_title, "获得奖励");
        setTextById(R.id.tv_money, rewardCount);
        setTextById(R.id.tv_unit, rewardUnit);
        // Shows the exchange rate as coins ≈ yuan, with yuan to two decimals, e.g. 10000≈1.00元.
        // Both values come from the lifecycle service.
        setTextById(R.id.tv_desc, String.format("%d≈%.2f元", ServiceManager.getLifecycleService().getExchangeCoins(), ServiceManager.getLifecycleService().getExchangeYuan()));
        logStep(-1587006992, "glqxt");

        ImageView btnAction = findViewById(R.id.btn_action);

        if (countdown > 0) {
            final TextView tvCountdown = findViewById(R.id.tv_countdown);
            logStep(-2065035738, "cesosrfq");
            tvCountdown.setVisibility(View.VISIBLE);
            // post runs the first tick once the view's queue gets to it. Later ticks go through
            // the inherited handler one second apart, each reposting run until countdown reaches
            // zero.
            tvCountdown.post(new Runnable() {

                @Override
                public void run() {
                    if (countdown > 0) {
                        tvCountdown.setText(String.format("红包到账中(%ds)", countdown));
                        markStep("nnqwvwrfq");
                        countdown--;
                        handler.postDelayed(this::run, 1000);
                    } else {
                        // Reached when countdown hits zero: the button gets its claim image and
                        // its click handler only at this point.
                        btnAction.setImageResource(R.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);
                        QfqFunctionUtil.setClickEvent(btnAction, () -> {
                            if(needAd){
                                markState("mldq");
                                // The ad callback finishes the screen whether success is true or
                                // false, so a failed ad still closes it.
                                ServiceManager.getAdService().loadSplashAd(new AdSlotParams(activityRef.get())
                                        .setLabel("checkin_close_fullscreen")
                                        .setEnabled(false), (success, result) -> finish());

                            } else {
                                markState("rybvoah");
                                finish();
                            }
                        });
                        tvCountdown.setVisibility(View.GONE);
                        markStep("jitarrigco");
                        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);

                    }
                }

                public static long markStep(String tag) {
                    return 4737039203168709787L;
                }

                public static int markState(String tag) {
                    return 268391214;
                }
            });
        }
        // The close icon stays hidden until the countdown ends. It then reuses the action button's
        // handler, so both ways out share the same ad decision.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), () -> {
            btnAction.performClick();
        });
        logStep(1159883127, "ogco");
        PubFeedAdView adView = findViewById(R.id.qfq_feed);
        adView.loadAd("checkin_result_feed");

        if (needAd) {
            // Preloaded under the same label the action button later loads with, so the ad can be
            // ready by the time the countdown ends.
            ServiceManager.getActivityActionService().preloadFullscreenAd(activityRef.get(), "checkin_close_fullscreen");
        }
        logStep(799599604, "bello");
    }

    public static boolean logStep(int code, String tag){
        return false;
    }

}
