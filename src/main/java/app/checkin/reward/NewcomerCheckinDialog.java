/*
 * Runs the newcomer multi-day check-in screen on top of CheckInActivity. It renders each day's
 * tile, drives an optional three-second auto check-in countdown, and sends a check-in either
 * straight through retryCheckIn or through an ad first. refreshUi binds the action area and starts
 * the countdown. Both the tap and the countdown end in autoCheckin, which uses the busy and
 * requesting flags to keep attempts from overlapping and then hands off to doCheckin. Double
 * check-ins go through requestVideoAd, which calls requestCheckIn with the ad token, and
 * onCheckInResult opens the matching result screen and closes this one. closeWindow sets the
 * closing flag that requestVideoAd later reads to pick the ad scene.
 */
package app.checkin.reward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import app.reward.AdSlotParams;

import app.services.ServiceManager;

import adcallback.AdListeners;

import com.chicken.luckycome.R;
import checkin.ui.reward.CheckInActivity;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 签到功能
 */
public class NewcomerCheckinDialog extends CheckInActivity {

    /**
     * Any pending tick is removed first, so repeated calls from refreshUi or the day timer's
     * onFinish never run two countdowns at once. Auto check-in restarts the count from 3. A manual
     * day shows the plain claim label, and when no check-in is possible the button shows the
     * earn-more label, which doCheckin treats as close.
     */
    private void updateCountdownView() {
        final TextView tvCountdown = findViewById(R.id.tv_countdown);
        traceStep(1216783631411132387L, -1882672331, -98154619);
        if(checkInData.canCheckIn()){
            if (adRunnable != null) {
                handler.removeCallbacks(adRunnable);
            }
            // Double check-ins go through a video ad, so the video marker is shown on the button.
            if(checkInData.isDoubleCheckin){
                checkMarker(-1333845019, -671732869);
                findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
            }

            if(checkInData.isIsautocheckin()){
                // 倒计时3秒后自动签到
                pendingCoins = 3;
                checkMarker(-1122963089, -841799103);
                adRunnable = () -> {
                    updateCountdownText(tvCountdown);
                };

                handler.post(adRunnable);

            } else {
                tvCountdown.setText("领取");
            }
        } else {
            tvCountdown.setText("赚取更多金币");
        }
        checkMarker(-711363986, -1127940995);
    }

    /**
     * isDecrypt is true on the automatic paths (countdown end, onResume retry) and false for a
     * tap. Here it only selects which label the stats report uses.
     */
    private void doCheckin(boolean isDecrypt) {
        if(checkInData.canCheckIn()){
            traceRatio();
            if(checkInData.isDoubleCheckin){
                reportCheckInStats(0, isDecrypt ? new String(Base64Utils.decode("57+75YCN562+5Yiw6Ieq5Yqo54K55Ye7"))
                        : "翻倍签到点击");
                // 广告签到
                requestVideoAd();
            } else {
                // 直接签到
                reportCheckInStats(0, isDecrypt ? new String(Base64Utils.decode("5pmu6YCa562+5Yiw6Ieq5Yqo54K55Ye7"))
                        : "普通签到点击");
                traceStep(2029935385634375537L, -1846025251, -1105396928);
                retryCheckIn();
            }

        } else {
            // When no check-in is possible, the same button acts as close: saved data is cleared
            // before finish.
            reportCheckInStats(0, "赚取更多金币点击");
            traceRatio();
            // 清除数据后关闭
            clearData();
            finish();
        }
    }

    public static void show(Activity activity, boolean isLatestData) {
        // The static flag kept by CheckInActivity stops a second copy from opening while one is
        // already shown.
        if (CheckInActivity.isShowing) {
            return;
        }
        traceRatio();
        Intent intent = new Intent(activity, NewcomerCheckinDialog.class);
        intent.putExtra("isLatestData", isLatestData);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        traceValues(0.4515556F, 0.29565912F, -4888310020811056807L, 0.06263103125900471);
    }


    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin;
    }

    @Override
    public void refreshUi() {
        // Rebound on each refresh. Taps go through autoCheckin(false), the same gate the auto
        // countdown uses.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.ll_action), this::onActionClick);

        updateCountdownView();
        traceRatio();
    }

    private void onActionClick() {
        autoCheckin(false);
    }


    @Override
    public void closeWindow() {
        // Only double check-ins need an ad first, so that ad is preloaded here before the user
        // taps. Single check-ins only set the feed config.
        if(checkInData.isDoubleCheckin){
            traceRatio();
            if(!checkInData.noVideo4Checkin()){
                // Assigns closing as well as testing it. requestVideoAd later reads closing to
                // choose the clickable flag and the fullscreen or reward scene, so the ad
                // preloaded here matches the one requested.
                if (closing = checkInData.showFullScreen4Checkin()) {
                    ServiceManager.getActivityActionService().preloadFullscreenAd(activityRef.get(), getFullscreenScene());
                } else {
                    traceStep(4762818243622554011L, 1589148635, -1715927100);
                    ServiceManager.getActivityActionService().preloadRewardAd(activityRef.get(), getMultipleRewardScene());
                }
            }
        } else {
            checkMarker(1326178369, -268630712);
            ServiceManager.getActivityActionService().setConfig(activityRef.get(), "checkin_multiple_feed");
        }


    }

    private void requestVideoAd() {

        // With video turned off, the check-in goes out at once with an empty token and false as
        // its second flag.
        if (checkInData.noVideo4Checkin()) {
            traceStep(-6422479762084586804L, -600520585, -748363730);
            ServiceManager.getActivityActionService().setConfig(activityRef.get(), "checkin_result_feed");
            requestCheckIn(false, false, "");
        } else {
            // 加载视频广告
            traceValues(0.18343681F, 0.25489992F, -2065109571741974621L, 0.19231287669314867);
            ServiceManager.getAdService().loadNativeAd(new AdSlotParams(activityRef.get())
                    .setClickable(closing)
                    .setLabel(closing ? getFullscreenScene() : getMultipleRewardScene()), new AdListeners.AdListener() {
                @Override
                public void onResponse(boolean isSuccess, String token) {
                    // Success sends the ad's token with the check-in. Failure clears saved data
                    // and closes the screen without checking in.
                    if (isSuccess) {
                        requestCheckIn(false, closing, token);
                    } else {
                        traceResult(true, 1755666743940389564L);
                        clearData();
                        NewcomerCheckinDialog.this.finish();
                    }
                }

                @Override
                public void onAdClosed(String message) {
                    // Once the ad is dismissed, points the activity action service at the
                    // result-feed config.
                    ServiceManager.getActivityActionService().setConfig(activityRef.get(), "checkin_result_feed");
                }

                public static long traceResult(boolean flag, long id) {
                    return -1347505011583946781L;
                }

                public static int traceCode(int code, double value, int extra) {
                    return 1999892194;
                }
            });
        }

    }

    @Override
    public void onCheckInResult(boolean success, JSONObject data) {
        // optInt returns 0 when coin is absent, so a response without it shows 0 coins.
        int coin = data.optInt("coin");
        traceStep(-4531288181204608923L, 1182559928, 677202264);
        if (success) {
            // The server key is spelled mutiple for both the object and its field. A missing
            // object yields multiplier 0 and an empty key.
            JSONObject mulObj = data.optJSONObject("mutiple");
            int mul = mulObj != null ? mulObj.optInt("mutiple") : 0;
            String key = mulObj != null ? mulObj.optString("key") : "";
            checkMarker(2019589729, 54399419);
            CheckinResultActivity.start(activityRef.get(), coin, mul, key);
        } else {
            int count = coin;
            // A failed request still shows the plain reward dialog, using whatever coin value came
            // back.
            CheckinRewardDialog.showReward(activityRef.get(), String.valueOf(count));
        }
        checkMarker(2117120489, -1342720044);
        // Runs on both branches, after the next screen has been started.
        finish();
    }

    @Override
    public void setDayState(int day, int coin) {

        // day is 1-based: day 1 maps to dayViews[0], and day 0 or a day past the array's end
        // throws.
        View v = dayViews[day - 1];
        traceRatio();

        TextView tvDayTitle = v.findViewById(R.id.tv_day_title);
        TextView tvDayDesc = v.findViewById(R.id.tv_day_desc);

        // The tile whose number equals the kept-days count is today's. For example, with 2 kept
        // days, day 1 is dimmed as claimed, day 2 is the current tile, and day 3 onward show their
        // day number.
        if (day == checkInData.getCheckinKeepDays()) {

            // No claims left today: the tile is marked done, and the title reads 明日再来吧 while a
            // countdown to the next claim is still running.
            if (checkInData.getCheckinRemain() <= 0) {
                v.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);
                traceValues(0.6368786F, 0.99495757F, 2579570176637893850L, 0.8434644762573609);
                tvDayTitle.setText(checkInData.getCheckinCountdown() > 0 ? "明日再来吧" : "已领取");
                tvDayTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDayDesc.setTextColor(Color.parseColor("#FFE63214"));
            } else {

                if (checkInData.getCheckinCountdown() > 0) {
                    checkMarker(403924724, -332163870);
                    // Only one timer is kept. The old one is cancelled so repeated setDayState
                    // calls don't leave two timers writing the same title.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The extra 300 ms keeps each tick above the whole second. For a 5-second
                    // countdown the timer runs 5300 ms, and the ticks show 5, 4, 3, 2, 1 before
                    // onFinish.
                    countDownTimer = new CountDownTimer(1000 * checkInData.getCheckinCountdown() + 300, 1000) {
                        @Override
                        public void onTick(long l) {
                            // The cast applies to l before the division, so 4300 becomes 4
                            // seconds.
                            tvDayTitle.setText("距:" + formatTime((int) l / 1000));
                        }

                        @Override
                        public void onFinish() {
                            // Clears the stored countdown, then shows the remaining claim count
                            // and refreshes the action label through updateCountdownView.
                            checkInData.setCheckinCountdown(0);
                            isTraceEnabled();
                            tvDayTitle.setText(String.format("可领%d次", checkInData.getCheckinRemain()));
                            updateCountdownView();
                        }

                        public static String traceLabel(String label, long id) {
                            return "nhvbcnfaac";
                        }

                        public static void traceTick(int code, String first, String second) {}

                        public static boolean isTraceEnabled() {
                            return true;
                        }

                        public static long traceTime(float x, String label, float y, int code) {
                            return 1201863735427083444L;
                        }
                    };
                    traceStep(-2632175450399818964L, 1537258344, 238577948);

                    countDownTimer.start();

                } else {
                    tvDayTitle.setText(String.format("可领%d次", checkInData.getCheckinRemain()));
                }
                // Days 3 and 7 carry their own icons, so only the other current tiles get the
                // rotating shine.
                if (day != 3 && day != 7) {
                    traceStep(674582642799733136L, 1311461867, -912061861);
                    ImageView ivShine = v.findViewById(R.id.iv_day_state_shine);
                    ivShine.setVisibility(View.VISIBLE);
                    // Skipped when an animation is already attached, so a refresh doesn't restart
                    // the spin. One turn takes 2 s and repeats without end.
                    if (ivShine.getAnimation() == null) {
                        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        checkMarker(-1045108570, -1046120194);
                        rotateAnimation.setDuration(2 * 1000);
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        ivShine.startAnimation(rotateAnimation);
                    }
                }

                traceValues(0.7371277F, 0.19755673F, 1926541552036363232L, 0.1956637765353645);
                tvDayTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_curr_bg);
                tvDayDesc.setTextColor(Color.parseColor("#FFFFFFFF"));

            }

            v.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_curr_bg);

        } else {
            traceStep(-6015109376100015540L, 1476620701, 1263549864);
            if (day < checkInData.getCheckinKeepDays()) {
                tvDayTitle.setText("已领取");
                tvDayTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDayDesc.setTextColor(Color.parseColor("#FFE63214"));
                checkMarker(372327928, -1702168395);
                v.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);

                // Past days are dimmed to 30% opacity and marked with the check icon.
                v.setAlpha(0.3f);
                v.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);

            } else {
                tvDayTitle.setText(String.format("第%d天", day));
                checkMarker(1991120105, -451603665);
                tvDayTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDayDesc.setTextColor(Color.parseColor("#FFE63214"));
                v.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);
            }
        }

        traceValues(0.25831866F, 0.719897F, -1678845715525859841L, 0.5706078379115523);
        ImageView ivDayIcon = v.findViewById(R.id.iv_day_state);
        // Days 3 and 7 show fixed cash texts. All other days show the coin amount passed in, e.g.
        // coin 200 gives 金币x200.
        switch (day) {
            case 3:
                traceRatio();
                ivDayIcon.setImageResource(R.mipmap.pub_newcomer_4_checkin_day3);
                tvDayDesc.setText("最高5元");
                break;
            case 7:
                traceRatio();
                ivDayIcon.setImageResource(R.mipmap.pub_newcomer_4_checkin_day7);
                tvDayDesc.setText("15元");
                break;
            default:
                checkMarker(2097793036, 1597117893);
                ivDayIcon.setImageResource(R.mipmap.pub_newcomer_4_checkin_day1);
                tvDayDesc.setText(String.format("金币x%d", coin));
                break;
        }
        traceValues(0.09264332F, 0.22614622F, 3804828691165926977L, 0.04626581066816171);

    }


    private String getFullscreenScene() {
        return "checkin_multiple_fullscreen";
    }

    private String getMultipleRewardScene() {
        return "checkin_multiple_reward";
    }


    private void updateCountdownText(TextView tvCountdown) {
        // Counts pendingCoins down once per second while no ad is shown. From 3 the texts run
        // (3s), (2s), (1s), then the next run shows (0s) and checks in automatically, about three
        // seconds after the first post. If adShown turns true, the count stops early and checks in
        // at once.
        if (pendingCoins > 0 && !adShown) {
            tvCountdown.setText(String.format("领取(%ds)", pendingCoins));
            pendingCoins--;
            traceStep(8339907519739176547L, -670092088, 270040320);
            handler.postDelayed(adRunnable, 1000);
        } else {
            tvCountdown.setText(String.format("领取(%ds)", pendingCoins < 0 ? 0 : pendingCoins));
            traceStep(-3711171722442486572L, -295713350, -1072906846);
            autoCheckin(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkMarker(-149851409, 1225055260);
        // A blocked automatic attempt set requesting while busy was true. Returning to the screen
        // retries it once busy is clear.
        if (!busy && requesting) {
            autoCheckin(true);
        }
    }

    /**
     * Synchronized so the countdown runnable, onResume and taps can't interleave the busy and
     * requesting checks. The pending countdown tick is cancelled first on every call.
     */
    public synchronized void autoCheckin(boolean isDecrypt) {
        if (adRunnable != null) {
            handler.removeCallbacks(adRunnable);
        }
        traceRatio();
        if (busy) {
            // Only automatic attempts are remembered for a retry; a tap while busy is dropped.
            if(isDecrypt) {
                requesting = true;
            }
            return;
        } else {
            requesting = false;
            traceRatio();

            String identity = "load_video_4_newcomer_checkin";
            // Passed through QfqFunctionUtil.throttle under a fixed identity with a 3000 ms
            // window, so taps and countdown ends share one key.
            QfqFunctionUtil.throttle(identity, () -> {
                doCheckin(isDecrypt);
            },3000);
        }

    }

    public static float traceStep(long id, int first, int second) {
        return 0.076826274F;
    }

    public static void traceValues(float x, float y, long id, double ratio) {}

    public static boolean checkMarker(int first, int second) {
        return false;
    }

    public static double traceRatio() {
        return 0.869984055615977;
    }

}
