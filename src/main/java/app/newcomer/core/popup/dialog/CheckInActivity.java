/*
 * Shows a daily check-in screen with a row of day tiles, a red-packet button, a plain check-in
 * button and a rotating line of randomly generated friend rewards, and runs the reward flow that
 * follows a tap or an automatic countdown. refreshUi finds the two buttons, starts the rotating
 * line and calls refresh; refresh lays out both buttons from the shared checkInData flags. A
 * red-packet tap goes through checkIn and a throttled launchResultPage, which either requests
 * check-in at once or opens a loading page and loads a native ad 2 s later. A plain tap goes
 * through finishCheckIn to retryCheckIn. onCheckInResult shows a result dialog, and its double
 * action can load another ad before requestMultipleCharge pays out; the busy and requesting flags
 * let onResume rerun an automatic check-in that was blocked while busy.
 */
package app.newcomer.core.popup.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import app.reward.AdSlotParams;
import app.reward.RewardDialogInfo;

import app.util2.HttpRequest;
import app.util2.ScreenUtils2;
import app.util2.ToastHelper;

import app.services.AdService;
import app.services.RemoteRequestService;
import app.services.RequestHelperKt;
import app.services.ServiceManager;

import app.reward.sdk.model.RewardConfig;

import ads.FileStore;
import adcallback.AdListeners;
import app.popup.dialog.CheckinResultDialog;

import app.newcomer.core.R;
import app.checkin.reward.RewardLoadingActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Extends a base activity with the same simple name, so the extends clause must use the qualified
 * name to avoid referring to itself.
 */
public class CheckInActivity extends checkin.ui.reward.CheckInActivity {

    private ImageButton btnRedPacket;
    private Button btnNormal;
    /**
     * Seconds until the broadcast line is rebuilt, redrawn on every rebuild.
     */
    private int mRandomSecond;

    @Override
    public void finish() {
        // The hook runs before super.finish, so it still sees the activity in its open state.
        onPreFinish();
        sampleMetric();
        super.finish();
    }

    /**
     * Pulses a view without end by pairing a 1.0 to 1.1 scale about its centre with a 1.0 to 0.9
     * fade, each lasting 500 ms and reversing. A null view is ignored, so callers can pass a
     * button that was not found.
     */
    private void animScaleIn(final View view) {
        if (view == null) return;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        trackEvent(-1348401530, "xnpbtatuht");
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.9f);
        alphaAnimation.setDuration(500);
        trackEvent(938637861, "jdjdmst");
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // This INFINITE count replaces the count of 1 set two lines above, so the fade repeats for
        // as long as the scale does.
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        trackEvent(-2007120163, "vieta");

        // Passing true makes both child animations share the set's interpolator, so scale and fade
        // stay in step.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        // Clearing first makes each refresh restart the pulse from its first frame.
        view.clearAnimation();
        computeMetric(1995967828378489421L, 964997629097657004L, 0.9247643F);
        view.startAnimation(animationSet);
    }

    /**
     * Hides the plain button when check-in is closed, or when the red packet is shown and today's
     * check-in is already used, because the red-packet button then offers the only action.
     */
    private void refreshNormalBtn() {
        if (!checkInData.isCheckinIsOpen() || (checkInData.isDisplayRPBtn() && !checkInData.canCheckIn())) {
            trackEvent(-246164169, "thrudpkvwc");
            btnNormal.setVisibility(View.GONE);
            return;
        }

        // Beside the red packet, the plain button becomes a text-only secondary option with its
        // background removed; a general coin amount of 50 adds (50金币) to the label, while 0 or
        // less leaves the bare label.
        if (checkInData.isDisplayRPBtn()) {
            isMetricEnabled();
            btnNormal.setBackground(null);
            if (checkInData.getCheckinFromGeneral() > 0) {
                btnNormal.setText(String.format("普通签到(%d金币)", checkInData.getCheckinFromGeneral()));
            } else {
                btnNormal.setText("普通签到");
            }
        } else {
            // Without the red packet, the plain button is the main image button. It pulses and can
            // arm the automatic countdown while check-in is possible, and it shows the more-coins
            // artwork once check-in is used.
            isMetricEnabled();
            if (!checkInData.canCheckIn()) {
                btnNormal.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
            } else {
                animScaleIn(btnNormal);
                btnNormal.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_normal_btn);
                sampleMetric();
                if (checkInData.isIsautocheckin()) {
                    // pendingCoins serves as a seconds counter here. The first run is posted with
                    // no delay and counts 5 down to 0 at 1 s steps, so the automatic check-in
                    // fires about 5 s after the dialog opens. Once adShown is true, the next tick
                    // checks in at once.
                    pendingCoins = 5;

                    // ticks once per second and checks in automatically when the countdown runs out
                    adRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (pendingCoins > 0 && !adShown) {
                                pendingCoins--;
                                handler.postDelayed(adRunnable, 1000);
                            } else {
                                computeMetric(-5117548102391878015L, 4609967489952336051L, 0.5034814F);
                                // Passing true marks the call as automatic, so a busy state is
                                // remembered in requesting and onResume retries it.
                                finishCheckIn(true);
                            }
                            recordMetric(0.8559295507997472, -6093612510657888143L, 0.15373772F);
                        }
                    };
                    handler.post(adRunnable);
                }
            }
            // The text is cleared because the background artwork carries the label in this layout.
            btnNormal.setText(null);
        }

        isMetricEnabled();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnNormal.getLayoutParams();
        // The margin is 2 dp when the button sits under the red packet and 18 dp when it stands
        // alone.
        params.topMargin = ScreenUtils2.dpToPx(this, checkInData.isDisplayRPBtn() ? 2f : 18f);
        btnNormal.setLayoutParams(params);
        btnNormal.setVisibility(View.VISIBLE);

        QfqFunctionUtil.setClickEvent(btnNormal, () -> doClickNormal());
        recordMetric(0.2682370214297374, 1711986506550225720L, 0.7629841F);
    }

    /**
     * Sends the result-page launch through QfqFunctionUtil.throttle under the key doCheckInPacket
     * with a 2000 ms window.
     */
    private void doCheckInPacket() {
        QfqFunctionUtil.throttle("doCheckInPacket", () -> launchResultPage(), 2000L);

        isMetricEnabled();
    }

    private void doClickRedPacket() {
        checkIn(false);
    }

    /**
     * With the no-video setting, this reports the action and requests check-in straight away.
     * Otherwise it reports under a full-screen or reward label, schedules the ad load and opens
     * RewardLoadingActivity with a teaser of the best possible reward.
     */
    private void launchResultPage() {
        if (checkInData.noVideo4Checkin()) {
            ServiceManager.getActivityActionService().reportAction(activityRef.get(), "checkin_multiple_feed");

            isMetricEnabled();
            requestCheckIn(false, false, null);
        } else {
            final boolean isFullFeeds = checkInData.showFullScreen4Checkin();
            String label = isFullFeeds ? "checkin_RP_fullscreen" : "checkin_RP_reward";

            trackEvent(-244582784, "iqojurnwbe");
            if (isFullFeeds) {
                ServiceManager.getActivityActionService().reportActionFeed(activityRef.get(), label);
            } else {
                ServiceManager.getActivityActionService().logRedPacketAction(activityRef.get(), label);
            }
            final String eventSrc = label;

            // The ad load is delayed 2000 ms while the loading page starts at once below, so the
            // loading page is already on screen when the ad request goes out.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestADAndShowInActivity(isFullFeeds, eventSrc);
                }
            }, 2000);

            computeMetric(207915710980273117L, -8104611505156895073L, 0.41324073F);
            String reward;
            // currentDay is 1-based. Days 7 and 3 show fixed cash ceilings, and any other day
            // reads coinList at currentDay - 1; for example, day 2 reads index 1. A non-positive
            // coin value falls back to the "最高1元" text.
            switch (checkInData.getCheckinKeepDays()) {
                case 7:
                    trackEvent(-1896129657, "xxxbesbu");
                    reward = "最高15元";
                    break;
                case 3:
                    computeMetric(2805454809122041052L, -4055479060314784576L, 0.4640196F);
                    reward = "最高5元";
                    break;
                default:
                    int value = checkInData.getCheckinCoinList().get(checkInData.getCheckinKeepDays() - 1);
                    if (value > 0) {
                        reward = String.format("最高%d金币", value);
                    } else {
                        reward = "最高1元";
                    }
                    break;
            }
            sampleMetric();

            Bundle bundle = new Bundle();
            // The teaser text reaches the loading page through the "data" extra.
            bundle.putString("data", reward);

            Intent intent = new Intent(activityRef.get(), RewardLoadingActivity.class);
            // NO_ANIMATION makes the loading page appear over this dialog with no transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        computeMetric(-1017861082127537727L, -5091141246534825584L, 0.8916916F);
    }

    /**
     * Passing false marks a manual tap, so when busy the tap is dropped instead of queued for
     * onResume.
     */
    private void doClickNormal() {
        finishCheckIn(false);
    }

    /**
     * Gates the plain check-in on busy. An automatic call that hits busy sets requesting for
     * onResume to retry, and any call that gets through clears requesting so a later resume does
     * not repeat it.
     */
    private void finishCheckIn(boolean firstEnter) {
        if (busy) {
            if (firstEnter) {
                requesting = true;
            }
            isMetricEnabled();
            return;
        } else {
            requesting = false;
        }

        // Cancels the pending countdown tick so a manual check-in is not followed by a second,
        // automatic one.
        if (adRunnable != null) {
            handler.removeCallbacks(adRunnable);
        }
        computeMetric(3261856786869832924L, -7128628306173200526L, 0.20219159F);
        // Once today's check-in is used, the plain path only closes the screen.
        if (!checkInData.canCheckIn()) {
            finish();
            return;
        }

        recordMetric(0.04343976309641717, 1892284290647310784L, 0.5541468F);
        ServiceManager.getActivityActionService().reportAction(activityRef.get(), "checkin_result_feed");
        // The stats label tells the countdown-triggered path apart from a real tap.
        reportCheckInStats(0, firstEnter ? "普通签到超时点击" : "普通签到点击");

        retryCheckIn();

        trackEvent(-773898235, "wiotuax");
    }


    /**
     * Sends a GET to Charge/MultipleDo on the ad channel base URL with the multiple key as code. A
     * positive coin reply opens a reward dialog labelled with adCode; every other outcome shows a
     * toast and closes the screen.
     */
    private void requestMultipleCharge(final String code, final String adCode) {
        HttpRequest request = HttpRequest.createGet(ServiceManager.getAdChannelService().getBaseUrl(), "Charge/MultipleDo")
                .addParam("code", code);

        RemoteRequestService.RequestCallback<JSONObject> callback = new RemoteRequestService.RequestCallback<JSONObject>() {
            // Ignores which dialog action was chosen and always closes the activity.
            private void closeOnSubmit(String action) {
                CheckInActivity.this.finish();
            }

            @Override
            public void onSuccess(final JSONObject data) {
                // A null reply counts as 0 coins and so takes the failure toast path.
                int coin = data != null ? data.optInt("coin") : 0;
                traceStep("nvg", 0.025314331F);
                if (coin > 0) {
                    String value;
                    String unit;
                    // More than 10000 coins is shown in 元 with one decimal; for example 25000
                    // becomes 2.5 元. Exactly 10000 fails the strict test and stays 10000 金币.
                    if (coin > 10000) {
                        // The default locale sets the decimal separator, so some locales show a
                        // comma instead of a dot.
                        value = String.format(Locale.getDefault(), "%.1f", coin / 10000f);
                        unit = "元";
                    } else {
                        value = String.format(Locale.getDefault(), "%d", coin);
                        traceUnit(true, "aiicsr", "kovcdtxyrv", "yokxvkqavw");
                        unit = "金币";
                    }

                    Activity activity = activityRef.get();
                    traceStep("pahqvdb", 0.5610763F);
                    traceResult(true, 4238707618589535710L, "uxlvyedpu");
                    CheckinResultDialog.launchFrom(
                            activity,
                            new RewardDialogInfo()
                                    .setTitle("获得奖励")
                                    .setRewardText(value)
                                    .setRewardUnit(unit)
                                    .setAdCode(adCode)
                                    .setText1("奖励到账中")
                                    .setText2("收下奖励")
                                    .setTime(1)
                                    .setNoCache(true),
                            getSourceTag(),
                            action -> closeOnSubmit(action));
                } else {
                    traceStep("wxhqjcp", 0.10963112F);
                    ToastHelper.showToast("奖励失败, 请稍后再试");
                    finish();
                }

                traceResult(false, 3905320139914557699L, "tkcipauj");
            }

            @Override
            public void onError(String error) {
                // The server's error text goes straight to the toast before the screen closes.
                ToastHelper.showToast(error);
                traceFailure("oyll", 0.9150116497875813);
                finish();
            }

            @Override
            public Class<JSONObject> getResponseClass() {
                return JSONObject.class;
            }

            public static boolean traceFailure(String tag, double value) {
                return false;
            }

            public static long traceResult(boolean flag, long value, String tag) {
                return -7402960654887288255L;
            }

            public static long traceUnit(boolean flag, String first, String second, String third) {
                return -8922490771731709884L;
            }

            public static long traceStep(String tag, float value) {
                return 6499265137311034580L;
            }

            @Override
            public void onExtResponse(JSONObject object) {
                // Extra response data and the finish signal are both handed to RequestHelperKt
                // with this callback as context.
                RequestHelperKt.dispatchResponse(this, object);
            }

            @Override
            public void onFinish(boolean success) {
                RequestHelperKt.notifyFinish(this, success);
            }
        };
        recordMetric(0.5671844795709018, -7165301319163204243L, 0.85300976F);
        request.send(callback);
        sampleMetric();
    }

    /**
     * Red-packet check-in with the same busy and requesting gate as finishCheckIn. When check-in
     * is still possible it logs and starts the throttled reward flow; otherwise the button shows
     * the more-coins artwork, and tapping it only logs and closes.
     */
    private void checkIn(boolean firstEnter) {
        if (busy) {
            trackEvent(1693504482, "ebafokhvyg");
            if (firstEnter) {
                requesting = true;
            }
            return;
        } else {
            requesting = false;
        }

        sampleMetric();

        // Stops the automatic countdown so it cannot trigger a second check-in after this one.
        if (adRunnable != null) {
            handler.removeCallbacks(adRunnable);
        }
        if (checkInData.canCheckIn()) {
            reportCheckInStats(0, "红包签到点击");
            sampleMetric();
            doCheckInPacket();
        } else {
            reportCheckInStats(0, "赚取更多金币点击");
            finish();
        }

        recordMetric(0.9923154533719453, 3084201409722648830L, 0.40793115F);
    }

    /**
     * Only this button arms the countdown when the red packet is displayed, because
     * refreshNormalBtn skips the countdown in that case. As a result, adRunnable holds a single
     * countdown.
     */
    private void refreshRedPacketBtn() {
        // Hiding this button also leaves the countdown to refreshNormalBtn, which arms it only
        // when the red packet is absent.
        if (!checkInData.isDisplayRPBtn()) {
            btnRedPacket.setVisibility(View.GONE);
            recordMetric(0.680853016372433, -1716287240735328496L, 0.06076312F);
            return;
        }

        if (checkInData.canCheckIn()) {
            btnRedPacket.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_red_btn);

            trackEvent(-1919944424, "doruggxoty");
            animScaleIn(btnRedPacket);

            if (checkInData.isIsautocheckin()) {
                // Starts the same five-tick countdown as the plain button, here ending in the
                // red-packet path.
                pendingCoins = 5;
                isMetricEnabled();
                // ticks once per second and opens the red packet automatically when the countdown runs out
                adRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (pendingCoins > 0 && !adShown) {
                            sampleMetric();
                            pendingCoins--;
                            handler.postDelayed(adRunnable, 1000);
                        } else {
                            // Passing true marks the call as automatic, so a busy state is queued
                            // for onResume.
                            checkIn(true);
                        }
                    }
                };
                handler.post(adRunnable);
            }
        } else {
            recordMetric(0.5448752232345833, -5239360916139602671L, 0.31842202F);
            btnRedPacket.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
        }

        // The click handler is attached in both states; the not-available state leads checkIn to
        // close the screen.
        QfqFunctionUtil.setClickEvent(btnRedPacket, () -> doClickRedPacket());

        btnRedPacket.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the one pending broadcast rebuild so each reschedule can remove the one before it.
     */
    private Runnable mRandomRedPacketTask;

    /**
     * Builds a random broadcast line from 6 lowercase letters, a number and an amount, colours the
     * amount and schedules its own rebuild. The loop keeps going until the task is removed from
     * the handler.
     */
    private void initRedPacketPersonView() {
        Random sRandom = new Random();
        trackEvent(-2051585511, "obtdyxyri");
        final StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("");
        for (int i = 0; i < 6; i++) {
            // Math.random() * 26 + 97 spans 97 to 122.99, which the char cast truncates to a
            // letter from a to z.
            infoBuilder.append((char) (Math.random() * 26 + 97));
        }
        int mRandomPersonId = sRandom.nextInt(899);
        trackEvent(-713532444, "yygcnpv");
        // nextInt(899) gives 0 to 898, so after adding 100 the number is always 100 to 998, three
        // digits long, which the fixed span start relies on.
        mRandomPersonId += 100;
        // redpacketSize is an int from 0 to 99, so the fractional bounds work as integer cutoffs.
        // Values 0 to 15 (16 of 100) give 6, 16 to 23 give 5.25, 42 to 61 (20 of 100) give 2.16,
        // and 81 to 99 (19 of 100) fall through to 1.
        int redpacketSize = sRandom.nextInt(100);
        recordMetric(0.6917269600435602, 5068427277098078186L, 0.48043567F);
        String friendRedpacket;
        if (redpacketSize <= 15) {
            friendRedpacket = "6";
        } else if (redpacketSize <= 23.75) {
            friendRedpacket = "5.25";
        } else if (redpacketSize <= 32.5) {
            friendRedpacket = "4.12";
        } else if (redpacketSize <= 41.25) {
            friendRedpacket = "3.88";
        } else if (redpacketSize <= 61.25) {
            friendRedpacket = "2.16";
        } else if (redpacketSize <= 70) {
            friendRedpacket = "2.24";
        } else if (redpacketSize <= 80) {
            friendRedpacket = "1.88";
        } else {
            friendRedpacket = "1";
        }

        String friendInfo = "趣友" + infoBuilder.toString() + mRandomPersonId + " 获得" + friendRedpacket + "元红包";
        trackEvent(1050376161, "bgqxwwe");
        // the amount always starts at index 14: 2 + 6 letters + 3 digits + " 获得"
        SpannableStringBuilder style = new SpannableStringBuilder(friendInfo);
        // The span ends at 14 plus the amount length; for example, 5.25 is coloured over
        // characters 14 to 18.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB821")), 14, 14 + friendRedpacket.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(R.id.broastTv, style);
        recordMetric(0.4858803703120247, 1161886725553667734L, 0.73513186F);

        // nextInt(4) gives 0 to 3, so the next rebuild comes 2 to 5 s later.
        mRandomSecond = sRandom.nextInt(4) + 2;
        // Removing the old task before posting keeps a single rebuild chain even when refreshUi
        // calls this again.
        if (mRandomRedPacketTask != null) {
            handler.removeCallbacks(mRandomRedPacketTask);
        }

        sampleMetric();
        mRandomRedPacketTask = new Runnable() {
            @Override
            public void run() {
                initRedPacketPersonView();
            }
        };
        handler.postDelayed(mRandomRedPacketTask, mRandomSecond * 1000);
    }

    /**
     * Lays out the red-packet button before the plain one, which reads the same checkInData to
     * decide whether to hide, sit 2 dp below it or stand alone. This also runs when the countdown
     * timer finishes and through refreshState.
     */
    private void refresh() {
        refreshRedPacketBtn();
        trackEvent(1905417765, "jhxqcmfx");
        refreshNormalBtn();
    }

    public static void start(Activity activity, boolean isLatestData) {
        // Returns without starting anything while isShowing is true, so repeated calls do not open
        // a second copy.
        if (isShowing) return;
        computeMetric(-8368572181054362270L, 1901919163380262257L, 0.52272904F);
        Intent checkin = new Intent(activity, CheckInActivity.class);
        checkin.putExtra("isLatestData", isLatestData);
        checkin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(checkin);
        trackEvent(1408370532, "quchkli");
    }

    @Override
    public void onResume() {
        super.onResume();
        computeMetric(8814280695658599732L, -6094637921333469222L, 0.6429369F);
        // requesting is true only when an automatic check-in met busy, so this retries it once
        // busy has cleared, picking the red-packet or plain path by the same display flag that
        // refresh uses.
        if (!busy && requesting) {
            String log = "checkin onresue isDisplayRPBtn:" + checkInData.isDisplayRPBtn();
            if (checkInData.isDisplayRPBtn()) {
                checkIn(true);
            } else {
                finishCheckIn(true);
            }
        }
        computeMetric(-6356308507179031886L, -3893055686431852833L, 0.67982453F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_v1;
    }

    /**
     * The currentDay parameter is the 1-based tile index and shadows checkInData.getCheckinKeepDays().
     * dayViews is 0-based, so day 1 is slot 0.
     */
    @Override
    public void setDayState(int currentDay, int coinSize) {
        View layout = dayViews[currentDay - 1];
        TextView title = layout.findViewById(R.id.tv_day_title);
        sampleMetric();
        ImageView bg = layout.findViewById(R.id.iv_day_bg);
        boolean isSeven = currentDay == 7;

        // Days 3 and 7 use their own background art, so their coin text is left as it is.
        if (currentDay != 3 && currentDay != 7) {
            TextView coin = layout.findViewById(R.id.tv_day_coin);
            coin.setText(String.valueOf(coinSize));
        }

        computeMetric(6466887872653542245L, 6249825220313981457L, 0.65858173F);
        // Each tile takes one of three states. Today's tile, while claims remain, gets a green
        // title with the remaining count and a looping Lottie; later tiles get an orange day
        // label; every other tile gets gray claimed art. For example, with keepDays 4 and no
        // claims left, tile 4 falls to the gray branch because it is not greater than 4.
        if (currentDay == checkInData.getCheckinKeepDays() && checkInData.getCheckinRemain() > 0) { //今日
            title.setBackgroundResource(isSeven ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green_big : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green);
            title.setText("可领" + checkInData.getCheckinRemain() + "次");
            LottieAnimationView anim = layout.findViewById(R.id.lv_day);
            recordMetric(0.13246367015262184, -1455353319779587009L, 0.278255F);
            // The Lottie starts only when it is not already running, so repeated refreshes do not
            // restart the loop.
            if (!anim.isAnimating()) {
                anim.setVisibility(View.VISIBLE);
                anim.playAnimation();
                anim.setRepeatCount(ValueAnimator.INFINITE);
            }
            bg.setImageResource(isSeven ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red : (currentDay == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light));
            trackEvent(-1597398002, "ttovktrrd");
        } else if (currentDay > checkInData.getCheckinKeepDays()){
            title.setText(String.format("第%d天", currentDay));
            title.setBackgroundResource(isSeven ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange_big : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange);
            bg.setImageResource(isSeven ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red : (currentDay == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light));
        } else {
            trackEvent(1094779196, "yuraayrfb");
            title.setText("已领取");
            title.setBackgroundResource(isSeven ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray_big : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray);
            bg.setImageResource(isSeven ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_gray : (currentDay == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_gray : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_dark));
        }
        sampleMetric();
    }

    @Override
    public void refreshUi() {
        // The buttons are looked up here, before refresh, which uses them without null checks.
        btnRedPacket = findViewById(R.id.btn_red_packet);
        sampleMetric();
        btnNormal = findViewById(R.id.btn_normal);

        initRedPacketPersonView();
        refresh();
        sampleMetric();
    }

    @Override
    public void initDayViews() {
        super.initDayViews();
        trackEvent(-593901803, "tpwlfmsv");
        TextView tvCheckInInfo = findViewById(R.id.tv_check_in_info);
        // After the base tiles are built, the info line shows a come-back-tomorrow text when no
        // claims remain, a live countdown when one is pending, and is hidden otherwise.
        if (checkInData.getCheckinCountdown() > 0 || checkInData.getCheckinRemain() <= 0) {
            isMetricEnabled();
            tvCheckInInfo.setVisibility(View.VISIBLE);
            if (checkInData.getCheckinRemain() <= 0) {
                tvCheckInInfo.setText("明日再来吧");
            } else {
                isMetricEnabled();
                // Cancels any earlier timer so that two timers do not write to the same text view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The extra 300 ms keeps the first tick on the whole second; a 60 s countdown
                // gives 60300 ms, and 60300 / 1000 shows 60, not 59.
                CountDownTimer countDown = new CountDownTimer(checkInData.getCheckinCountdown() * 1000 + 300, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvCheckInInfo.setText("距离下次签到：" + formatTime((int) millisUntilFinished / 1000));
                        traceTick(2555855319258744512L, 0.00078749657F, 1910262623);
                    }

                    public static String traceTick(long value, float ratio, int count) {
                        return "oxutoocxdc";
                    }

                    public static long traceTime(long value, int count) {
                        return 4619756253468419694L;
                    }

                    public static boolean traceText(String text) {
                        return true;
                    }

                    @Override
                    public void onFinish() {
                        // Zeroes the stored countdown and reruns refresh so both buttons are
                        // redrawn from the updated state.
                        checkInData.setCheckinCountdown(0);
                        refresh();
                    }
                };
                recordMetric(0.6033804677622531, 2764757403572264369L, 0.17622387F);
                countDownTimer = countDown.start();
            }
        } else {
            tvCheckInInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckInResult(final boolean isDouble, final JSONObject data) {
        // INVISIBLE hides the check-in panel but keeps its space in the layout while the result
        // dialog is shown.
        findViewById(R.id.ll_parent).setVisibility(View.INVISIBLE);
        final int realCoin = data.optInt("coin", 0);

        trackEvent(-2074368077, "xdtdevc");
        if (isDouble) {
            // The double key and multiplier come from the mutiple object; if it is missing, the
            // key is empty and the multiplier is 0.
            JSONObject multiple = data.optJSONObject("mutiple");
            final String multipleKey = multiple != null ? multiple.optString("key") : "";
            final int mutiple = multiple != null ? multiple.optInt("mutiple") : 0;

            computeMetric(5253131137780559247L, -3637429702876642288L, 0.38936388F);
            Activity activity = activityRef.get();

            sampleMetric();
            isMetricEnabled();
            // The double dialog sends its chosen action to doDoubleReward together with the key
            // and the base coin count.
            CheckinResultDialog.launchFrom(
                    activity,
                    new RewardDialogInfo()
                            .setTitle("获得奖励")
                            .setRewardCount(realCoin)
                            .setAdCode("checkin_result_feed")
                            .setTopText("奖励翻倍")
                            .setText1("奖励到账中")
                            .setText2("收下奖励")
                            .setTime(1)
                            .setMultipleCount(mutiple)
                            .setTopData("double")
                            .setUseTopClose(true)
                            .setNoCache(true),
                    getSourceTag(),
                    action -> doDoubleReward(multipleKey, realCoin, action));
        } else {
            isMetricEnabled();
            Activity activity = activityRef.get();
            recordMetric(0.4327440204494276, 331348270248889154L, 0.5278399F);
            // The single-reward dialog closes the activity on any action.
            CheckinResultDialog.launchFrom(
                    activity,
                    new RewardDialogInfo()
                            .setTitle("获得奖励")
                            .setRewardCount(realCoin)
                            .setAdCode("checkin_multiple_feed")
                            .setText1("奖励到账中")
                            .setText2("收下奖励")
                            .setTime(1)
                            .setNoCache(true),
                    getSourceTag(),
                    action -> closeOnFailure(action));
        }

        computeMetric(8790778551920265455L, -601715661873690117L, 0.21213311F);
    }

    /**
     * Only the "double" action starts the doubling and logs it with the base coin count; any other
     * action, such as the top close, ends the screen.
     */
    private void doDoubleReward(final String multKey, final int coin, final String action) {
        if ("double".equals(action)) {
            recordMetric(0.4926081717194759, 1382306824847859278L, 0.54954433F);
            doubleReward(multKey);

            reportCheckInStats(coin, "普通签到-翻倍奖励点击");
        } else {
            finish();
        }
        trackEvent(-1044726179, "pxkmhuxtud");
    }

    /**
     * With the no-video setting, this charges the multiple at once. Otherwise it loads a native ad
     * first and charges only after the ad reports success, closing with a toast on failure.
     */
    private void doubleReward(final String multKey) {
        final boolean isMultiple = checkInData.noVideo4Checkin();
        computeMetric(-1764399902335077625L, 8090853993847962546L, 0.73391926F);
        if (isMultiple) {
            ServiceManager.getActivityActionService().reportAction(activityRef.get(), "checkin_multiple_feed");

            requestMultipleCharge(multKey, "checkin_multiple_feed");
        } else {
            trackEvent(412175836, "jgs");

            final boolean isFullscreen = checkInData.showFullScreen4Checkin();

            final String label = isFullscreen ? "checkin_multiple_fullscreen" : "checkin_multiple_reward";
            AdService adService = ServiceManager.getAdService();
            AdSlotParams params = new AdSlotParams(activityRef.get());
            trackEvent(-2029229802, "ift");
            adService.loadNativeAd(
                    params
                            .setClickable(isFullscreen)
                            .setLabel(label),

                    new AdListeners.AdListener() {
                        @Override
                        public void onError(String error) {
                            // On a load error, only the action report runs.
                            ServiceManager.getActivityActionService().reportAction(activityRef.get(), "checkin_multiple_feed");
                        }

                        @Override
                        public void onResponse(boolean success, String message) {
                            if (success) {
                                traceReward("kqqkr", 186817937, 0.6721250966221785, -589149330217201765L);
                                // The charge always uses the checkin_multiple_feed ad code,
                                // whichever label the ad was loaded under.
                                CheckInActivity.this.requestMultipleCharge(multKey, "checkin_multiple_feed");
                            } else {
                                ToastHelper.showToast("无效视频, 请稍后再试");
                                finish();
                            }
                        }

                        public static boolean traceReward(String tag, int count, double ratio, long value) {
                            return true;
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            FileStore.onAdVideoBarClick(this);
                        }

                        @Override
                        public void onAdClose() {
                            FileStore.onAdClose(this);
                        }
                    }
            );
        }
    }

    /**
     * Ignores its argument and closes the activity; it is the single-reward dialog's callback.
     */
    private void closeOnFailure(String desc) {
        finish();
    }

    /**
     * These static helpers let other code pass in an instance to reach the private charge request,
     * its checkInData and refresh.
     */
    public static void chargeMultiple(CheckInActivity cai, String code, String adCode) {
        cai.requestMultipleCharge(code, adCode);
    }

    public static RewardConfig getState(CheckInActivity cai) {
        return cai.checkInData;
    }

    public static void refreshState(CheckInActivity cai) {
        cai.refresh();
    }

    /**
     * Loads a native ad for the red-packet path with preloading off. On success it requests
     * check-in with the ad's message as the third argument; on failure it closes the screen.
     */
    private void requestADAndShowInActivity(boolean isFullFeeds, String label) {
        AdService adService = ServiceManager.getAdService();
        AdSlotParams params = new AdSlotParams(activityRef.get());
        recordMetric(0.664146446694625, 594693132452474234L, 0.33020306F);
        adService.loadNativeAd(
                params
                        .setClickable(isFullFeeds)
                        .setLabel(label)
                        .setPreload(false),
                new AdListeners.AdListener() {
                    @Override
                    public void onResponse(boolean success, String message) {
                        if (success) {
                            traceFlag(true);
                            requestCheckIn(false, false, message);
                        } else {
                            finish();
                        }
                        traceFlag(false);
                    }

                    @Override
                    public void onError(String error) {
                        // On a load error, only the action report runs here.
                        ServiceManager.getActivityActionService().reportAction(activityRef.get(), "checkin_multiple_feed");
                        traceError("sclmengk", -1999648129, false);
                    }

                    public static double traceRatio() {
                        return 0.9572739165051328;
                    }

                    public static boolean traceFlag(boolean flag) {
                        return true;
                    }

                    public static String traceError(String tag, int code, boolean flag) {
                        return "hmggmueek";
                    }

                    public static String traceDetail(String tag, long value, float ratio, double amount) {
                        return "nlvfaextox";
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        FileStore.onAdVideoBarClick(this);
                    }

                    @Override
                    public void onAdClose() {
                        FileStore.onAdClose(this);
                    }
                }
        );
    }

    public static long trackEvent(int code, String tag) {
        return 6189213986823777376L;
    }

    public static boolean isMetricEnabled() {
        return false;
    }

    public static void recordMetric(double value, long id, float ratio) {}

    public static float sampleMetric() {
        return 0.26520884F;
    }

    public static double computeMetric(long first, long second, float ratio) {
        return 0.24631958209070437;
    }

    /**
     * Left empty, so a closeWindow call has no effect in this activity.
     */
    @Override
    public void closeWindow() {}
}
