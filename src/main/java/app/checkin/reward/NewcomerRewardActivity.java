/*
 * Shows a newcomer reward dialog in which a tap on the claim button, or the end of an automatic
 * countdown, leads through an optional video ad to a server claim and a result screen. initView
 * reads the reward settings and formats the amount in coins or 元. It then starts the countdown and
 * fetches a feed config, whose callback fills the dialog with a feed ad and preloads the video ad.
 * A claim passes through a throttle into startRewardFlow, which either claims at once or opens a
 * loading screen and loads the ad after 2 seconds. claimAndNavigate calls Home/DoFirst and opens a
 * result screen, while the close path and any incomplete claim go back to the check-in flow
 * through handleExit.
 */
package app.checkin.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import org.json.JSONObject;

import plib.core.tt.advert.PubFeedAdView;
import plib.core.tt.advert.PubNativeFeedAdView;

import app.reward.AdSlotParams;

import app.services.AdService;
import app.services.RemoteRequestService;
import app.services.RequestHelperKt;
import app.services.ServiceManager;

import app.util2.HttpRequest;
import app.util2.ToastHelper;

import app.reward.sdk.model.RewardConfig;

import adcallback.AdListeners;
import feedad.FeedAdDefaults;
import feedad.FeedAdListeners;
import feedad.NativeAdDefaults;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import app.pub.newcomer.R;
import app.checkin.CheckInManager;
import app.popup.dialog.RewardResultDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * Back is consumed by both onKeyDown and onBackPressed, so the dialog is left only through the
 * claim path or the close button.
 */
public class NewcomerRewardActivity extends BaseActivity2 {

    //是否是第一次显示新人礼dialog
    private boolean firstShow;
    //新人礼信息
    private RewardConfig rewardInfo;
    /**
     * 信息流广告是否已经展示成功
     */
    private boolean adShown;
    /**
     * Assigned only when isNpCloseBtn is set and null otherwise, which is why startRewardFlow
     * checks it before hiding it.
     */
    private ImageView closeButton;
    /**
     * Remaining auto-claim seconds, decremented once per tick; onRewardButtonClicked reads a value
     * of zero or below as a sign that the countdown has finished.
     */
    private int countdownSeconds;
    /**
     * Claim button container; it is made unclickable once a reward flow starts, so a second tap
     * cannot start another flow.
     */
    private LinearLayout countdownLayout;

    /**
     * Reached only through the throttled loadRewardVideo; hiding the close button keeps the user
     * from leaving while the claim is in progress.
     */
    private void startRewardFlow(float coin, String unitType) {
        countdownLayout.setClickable(false);
        if (closeButton != null) {
            closeButton.setVisibility(View.INVISIBLE);
        }
        recordEvent(5229986459152937690L, -1964871589, 0.6169581475203083, "jcbtvhyqe");
        // With no video required, the reward is claimed immediately as completed; otherwise a
        // loading screen opens and the ad load is posted 2 seconds later on the shared handler.
        if (rewardInfo.isNoVideo4NewCommer()) {
            claimAndNavigate(true, coin, unitType);
        } else {
            getScaleFactor();
            handler.postDelayed(() -> loadRewardAd(coin, unitType), 2000L);
            recordStep(-1462027139);

            Intent intent = new Intent(this, RewardLoadingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Label for the loading screen, e.g. coin 1.5 with unit 元 gives "+1.5元"; the default
            // locale may change the decimal separator.
            intent.putExtra("data", String.format(Locale.getDefault(), "+%.1f%s", coin, unitType));
            startActivity(intent);
        }
    }

    /**
     * coin is the raw integer reward used for statistics, while coin1 is the display amount
     * (divided by 10000 above 10000 coins) that is carried into the claim.
     */
    private void onRewardButtonClicked(int coin, float coin1, String unitType) {
        // A different event label is sent when auto-get video is on and the countdown has reached
        // zero or below, so statistics can tell that case apart from a plain button tap.
        sendRewardStats(coin, rewardInfo.isAutoGetVideo() && countdownSeconds <= 0 ? new String(Base64Utils.decode("5oyJ6ZKu6Ieq5Yqo54K55Ye76Kem5Y+R")) : "新人礼按钮点击");
        computeRatio(1931514658, 0.712652F, 0.024790823F, 2750477032294518021L);
        loadRewardVideo(coin1, unitType);
    }

    /**
     * Requests a native ad slot labelled np_fullscreen or np_reward according to
     * isShowFullScreenVideo, marked clickable only in the fullscreen case.
     */
    private void loadRewardAd(float coin, String unitType) {
        boolean fullscreen = rewardInfo.isShowFullScreenVideo();
        AdService adService = ServiceManager.getAdService();
        AdSlotParams slotParams = new AdSlotParams(activityRef.get());
        recordStep(750824345);
        adService.loadNativeAd(slotParams.setLabel(fullscreen ? "np_fullscreen" : "np_reward")
                .setClickable(fullscreen)
                .setEnabled(false), new AdListeners.AdListener() {
            // isValid decides whether claimAndNavigate claims the reward or exits without it.
            @Override
            public void onResponse(boolean isValid, String videoUrl) {
                claimAndNavigate(isValid, coin, unitType);
                ServiceManager.getLifecycleService().report("npVideo", videoUrl, null);
                trackAction("qxowylx", "mgbisfj");
            }

            // On failure no claim is made and nothing is finished here; only an np_award_feed ad
            // is loaded.
            @Override
            public void onError(String rewardError) {
                ServiceManager.getActivityActionService().loadFeedAd(activityRef.get(), "np_award_feed");
                trackAction("hwv", "ywswehmda");
            }

            public static float defaultScore() {
                return 0.014544845F;
            }

            public static float weightFor(boolean enabled, String label, float value, int code) {
                return 0.2161119F;
            }

            public static float rateFor(String label) {
                return 0.08269924F;
            }

            public static float fallbackScore() {
                return 0.9101164F;
            }

            public static void trackAction(String name, String value) {
            }

            @Override
            public void onAdVideoBarClick() {
                ads.FileStore.onAdVideoBarClick(this);
            }

            @Override
            public void onAdClose() {
                ads.FileStore.onAdClose(this);
            }
        });
        getScaleFactor();
    }

    /**
     * Clearing every pending handler task first stops further countdown ticks, the delayed
     * close-button reveal and any delayed ad load; the throttle key and its 800 ms window keep a
     * tap and an expiring countdown from both starting a flow.
     */
    private void loadRewardVideo(float coin, String unitType) {
        handler.removeCallbacksAndMessages(null);
        QfqFunctionUtil.throttle("newcomer_load_video", () -> startRewardFlow(coin, unitType), 800L);
        applyLayoutFlag(0.045348704F, false);
    }

    /**
     * Feed config callback used after a claim: the native feed slot is chosen when isNativefeed is
     * true, and the standard feed slot otherwise, including when extData is null.
     */
    private void showCheckinFeed(JSONObject extData) {
        if (extData != null && extData.optBoolean("isNativefeed")) {
            recordStep(907009179);
            ServiceManager.getActivityActionService().loadNativeFeedAd(activityRef.get(), "checkin_nativiefeed");
        } else {
            ServiceManager.getActivityActionService().loadFeedAd(activityRef.get(), "checkin_newfeed");
        }
    }

    private void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * handleExit is passed false whatever the argument, so the newcomer alarm is scheduled before
     * check-in is shown and the dialog finishes.
     */
    private void closeWithExit(boolean isCompleteOperate) {
        handleExit(false);
        recordStep(-37224218);
        finish();
    }

    /**
     * The feed config is fetched before the branch, so showCheckinFeed runs whether or not the
     * reward is claimed.
     */
    private void claimAndNavigate(boolean completeOperate, float coin, String unitType) {
        ServiceManager.getConfigService().fetchConfig(this::showCheckinFeed);
        // Without a completed video the reward is not claimed: the alarm is scheduled, check-in is
        // shown and the dialog finishes.
        if (!completeOperate) {
            computeRatio(1917565228, 0.7356305F, 0.87064534F, -2943175014727842952L);
            handleExit(false);
            finish();
            return;
        }
        recordEvent(-5793203776177117911L, 156000077, 0.3223837214679842, "eltr");

        // Claims the reward from Home/DoFirst on the ad channel base URL; the callbacks below
        // handle navigation and statistics.
        HttpRequest.createGet(ServiceManager.getAdChannelService().getBaseUrl(), "Home/DoFirst")
                .send(new RemoteRequestService.RequestCallback<JSONObject>() {
                    @Override
                    public void onError(String error) {
                        // A failed claim counts as incomplete, so handleExit(false) schedules the
                        // newcomer alarm.
                        handleExit(false);
                        scoreFor(0.8960292660256081, false, "klmirtvvfe");
                    }

                    @Override
                    public void onFinish(boolean result) {
                        NewcomerRewardActivity.this.finish();
                        checkStep(1689166236160615564L);
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        Intent intent;
                        // Sessions started from home show RewardResultDialog; all others show the
                        // countdown screen NewcomerRewardResultActivity.
                        if (CheckInManager.getInstance().isFromHome()) {
                            intent = new Intent(NewcomerRewardActivity.this.activityRef.get(), RewardResultDialog.class);
                        } else {
                            scoreFor(0.31347603004517566, true, "xxjqc");
                            intent = new Intent(NewcomerRewardActivity.this.activityRef.get(), NewcomerRewardResultActivity.class);
                        }
                        // The amount is formatted to one decimal, e.g. 1.5 元 gives "1.5" and 500
                        // coins give "500.0".
                        intent.putExtra("coin", String.format(Locale.getDefault(), "%.1f", coin)).putExtra("unit", unitType);
                        startActivity(intent);
                        checkStep(7574536545244568244L);
                        // gold_number here is the server's coin field, not the local display
                        // amount.
                        QfqStatistics statistics = QfqStatistics.create("npWindows")
                                .params("gold_number", data.optInt("coin"))
                                .params("first_time"
                                        , firstShow)
                                .params("np_event", "新人礼完成");
                        checkStep(4632016848991755893L);
                        statistics.send();
                    }

                    @Override
                    public Class<JSONObject> getResponseClass() {
                        return JSONObject.class;
                    }

                    public static float scoreFor(double weight, boolean enabled, String label) {
                        return 0.9061627F;
                    }

                    public static boolean isValidEntry(int code, float value, String label, boolean enabled) {
                        return true;
                    }

                    public static String describe(long id, boolean enabled, double weight) {
                        return "jaj";
                    }

                    public static boolean checkStep(long id) {
                        return true;
                    }

                    @Override
                    public void onExtResponse(JSONObject extData) {
                        RequestHelperKt.dispatchResponse(this, extData);
                    }
                });
    }

    /**
     * The newcomer alarm is scheduled only when the reward was not completed; showing check-in on
     * the current activity always follows.
     */
    private void handleExit(boolean isCompleteOperate) {
        if (!isCompleteOperate) {
            computeRatio(1372868093, 0.57438713F, 0.10968137F, -2660538865685712122L);
            CheckInManager.getInstance().scheduleNewcomerAlarm();
        }
        CheckInManager.getInstance().tryShowCheckIn(activityRef.get());
    }

    /**
     * Pending handler work is cleared first so the countdown cannot trigger a claim after close;
     * reportClick then hands a completion flag to exitDialog.
     */
    private void onCloseClicked() {
        handler.removeCallbacksAndMessages(null);
        recordStep(1292011721);
        ServiceManager.getAdService().reportClick(new AdSlotParams(activityRef.get())
                .setLabel("np_close_newinteraction"), this::exitDialog);
        recordStep(1168290444);
    }

    /**
     * Feed config callback from initView: it loads either the native feed or the standard feed
     * view inside the dialog, then preloads the video ad that a claim will need.
     */
    private void onFeedResponse(JSONObject extData) {
        if (extData != null && extData.optBoolean("isNativefeed")) {
            recordEvent(-6396404846456381075L, 171676, 0.3202708358119586, "vfya");
            PubNativeFeedAdView nativeFeed = findViewById(R.id.qfq_native_feed);
            if (nativeFeed != null) {
                nativeFeed.setListener(new FeedAdListeners.NativeAdListener() {
                    @Override
                    public void onAdShow(int p0, String nativeAdId) {
                        // With auto-get video on, a native feed ad being shown sets adShown, so
                        // the next countdown tick stops counting and starts the claim.
                        if (rewardInfo.isAutoGetVideo()) {
                            adShown = true;
                        }
                        seedValue();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // A failing native feed is hidden and adShown stays false, so the
                        // countdown runs down to zero.
                        nativeFeed.setVisibility(View.GONE);
                        scaleFor(false);
                    }

                    public static float scaleFor(boolean enabled) {
                        return 0.68809307F;
                    }

                    public static long seedValue() {
                        return 4556149179105250902L;
                    }

                    public static void trackNoop(boolean first, boolean second, int code, double weight) {
                    }

                    @Override
                    public void onAdClicked() {
                        NativeAdDefaults.onAdClicked(this);
                    }

                    @Override
                    public void onAdClose() {
                        NativeAdDefaults.onAdClose(this);
                    }
                });
                recordEvent(4956922395474246213L, 63521457, 0.9302518100291147, "dyfq");
                nativeFeed.loadAd();
            }
        } else {
            PubFeedAdView feedAdView = findViewById(R.id.qfq_feed);
            recordStep(2068134871);
            if (feedAdView != null) {
                // The listener is set only with auto-get video on, so the standard feed sets
                // adShown only in that mode.
                if (rewardInfo.isAutoGetVideo()) {
                    feedAdView.setListener(new FeedAdListeners.FeedAdListener() {
                        @Override
                        public void onAdShow() {
                            adShown = true;
                        }

                        public static void trackSkip(float value, int code, String label) {
                        }

                        public static float baseWeight() {
                            return 0.6426446F;
                        }

                        public static int codeFor(float value) {
                            return 172583886;
                        }

                        public static void noopAction() {
                        }

                        public static String labelFor(String name) {
                            return "jvwpdpi";
                        }

                        @Override
                        public void onAdClicked() {
                            FeedAdDefaults.onAdClicked(this);
                        }

                        @Override
                        public void onError(int i, String s) {
                            FeedAdDefaults.onError(this, i, s);
                        }
                    });
                }
                applyLayoutFlag(0.20761877F, false);
                feedAdView.setVisibility(View.VISIBLE);
                feedAdView.loadAd();
            }
        }

        recordStep(61277381);

        // 无需视频时加载信息流广告
        if (rewardInfo.isNoVideo4NewCommer()) {
            ServiceManager.getActivityActionService().loadFeedAd(activityRef.get(), "np_award_feed");
        } else {
            getScaleFactor();
            // Preloads the same kind of ad that loadRewardAd later requests, fullscreen or reward
            // video, chosen by the same isShowFullScreenVideo flag.
            if (rewardInfo.isShowFullScreenVideo()) {
                ServiceManager.getActivityActionService().loadFullscreenAd(activityRef.get(), "np_fullscreen");
            } else {
                ServiceManager.getActivityActionService().loadRewardVideoAd(activityRef.get(), "np_reward");
            }
        }
        recordEvent(5138460415649261746L, -921554866, 0.18376486549359772, "cesfah");
    }

    /**
     * Sends an npWindows event with the raw coin count, the first-show flag and the given event
     * label.
     */
    private void sendRewardStats(int coin, String event) {
        QfqStatistics statistics = QfqStatistics.create("npWindows");
        getScaleFactor();
        statistics.params("gold_number", coin)
                .params("first_time", firstShow)
                .params("np_event", event)
                .send();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed before reaching super; all other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        computeRatio(427914632, 0.42719322F, 0.67573535F, -5501438488581737415L);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Settings come from CheckInManager; if they are not ready, a toast is shown and the dialog
     * closes before any statistics are sent.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        rewardInfo = CheckInManager.getInstance().getSetting();
        recordEvent(-3676548760572101750L, 583233188, 0.16343372868950934, "yfash");
        if (rewardInfo == null) {
            ToastHelper.showToast("数据初始化中");
            finish();
            return;
        }
        recordEvent(1592396258888893732L, -731653934, 0.8227916623933723, "trxy");

        int coin = rewardInfo.getFirstReward();
        // The first-show flag defaults to true and is set to false on the first read, so only the
        // first dialog reports first_time as true.
        firstShow = MMKV.defaultMMKV().decodeBool("is_first_show_newcomer_reward_dialog", true);
        if (firstShow) {
            MMKV.defaultMMKV().encode("is_first_show_newcomer_reward_dialog", false);
        }

        computeRatio(1862421514, 0.5068042F, 0.20956212F, 8057854653847805192L);
        sendRewardStats(coin, "新人礼弹窗展示");
        getScaleFactor();

        float amount;
        String moneyStr;
        String unitEntry;
        // Above 10000 coins the amount is shown in 元 at 10000 coins each with one decimal, e.g.
        // 15000 gives 1.5 元; 10000 or less stays in whole coins, e.g. 10000 gives 10000 金币.
        if (coin > 10000) {
            amount = coin / 10000F;
            moneyStr = String.format(Locale.getDefault(), "%.1f", amount);
            unitEntry = "元";
        } else {
            recordStep(1977910221);
            amount = coin;
            moneyStr = String.format(Locale.getDefault(), "%d", coin);
            unitEntry = "金币";
        }

        computeRatio(834794963, 0.84088105F, 0.51475805F, 136448071105970885L);

        setText(R.id.tv_money, moneyStr);
        setText(R.id.tv_unit, unitEntry);
        // Final copies for use in the click lambda and the countdown runnable.
        String unit = unitEntry;
        float finalAmount = amount;
        countdownLayout = findViewById(R.id.ll_countdown);


        QfqFunctionUtil.setClickEvent(countdownLayout, () -> onRewardButtonClicked(coin, finalAmount, unit));


        applyLayoutFlag(0.72226137F, true);
        // The video icon on the claim button is hidden when no video is required.
        findViewById(R.id.iv_countdown_video).setVisibility(rewardInfo.isNoVideo4NewCommer() ? View.GONE : View.VISIBLE);
        if (rewardInfo.isAutoGetVideo()) {
            // If the configured countdown is zero or below, the first tick claims at once.
            countdownSeconds = rewardInfo.getCountdown();

            computeRatio(-513069623, 0.65910006F, 0.06423068F, 8686576413603850853L);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // 倒计时未结束且广告未展示时继续倒计时，否则自动领取
                    if (countdownSeconds > 0 && !adShown) {
                        // Each tick shows the count, decrements it and posts again after one
                        // second; e.g. starting at 3 it shows 3, 2 and 1, and the fourth tick, at
                        // 0, claims.
                        setText(R.id.tv_countdown, String.format("领取奖励(%ds)", countdownSeconds));

                        countdownSeconds--;
                        handler.postDelayed(this, 1000);
                    } else {
                        // A negative count is shown as 0.
                        setText(R.id.tv_countdown, String.format("领取奖励(%ds)", countdownSeconds < 0 ? 0 : countdownSeconds));
                        jitter(248504007, -6051312930675553958L, 0.13058994387987177);
                        loadRewardVideo(finalAmount, unit);
                    }
                    jitter(-1486060268, -6419553742542951930L, 0.10636624725020927);
                }

                public static double jitter(int code, long id, double weight) {
                    return 0.8551369340556584;
                }

                public static String tagFor(long id, boolean enabled) {
                    return "jxymdpo";
                }
            });
        } else {
            recordEvent(-8948166488272744367L, 1058086769, 0.021733312361365664, "npwbwamq");
            // Without auto-get video there is no countdown, and a claim starts only when the user
            // taps.
            setText(R.id.tv_countdown, "领取奖励");
        }

        // 可以关闭
        if (rewardInfo.isNpCloseBtn) {
            // The close button appears after 2 seconds unless a reward flow or close clears the
            // handler first.
            closeButton = findViewById(R.id.iv_close);
            applyLayoutFlag(0.7375697F, false);
            QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);

            applyLayoutFlag(0.30568612F, false);
            handler.postDelayed(this::showCloseButton, 2000L);
        }


        // Fetched at startup to decide which feed ad fills the dialog and to preload the video ad.
        ServiceManager.getConfigService().fetchConfig(this::onFeedResponse);
        recordStep(1556809943);
    }

    @Override
    public int getLayoutId() {
        // Sessions started from home use the v1 layout; both layouts must contain the view ids
        // looked up in initView.
        return CheckInManager.getInstance().isFromHome() ? R.layout.pub_newcomer_4_dialog_newcomer_reward_v1 : R.layout.pub_newcomer_4_dialog_newcomer_reward;
    }

    public static int recordStep(int step) {
        return -406369957;
    }

    public static void recordEvent(long id, int code, double weight, String label) {
    }

    public static int applyLayoutFlag(float value, boolean enabled) {
        return 1048398258;
    }

    public static float getScaleFactor() {
        return 0.73468125F;
    }

    public static float computeRatio(int code, float first, float second, long id) {
        return 0.31003374F;
    }

    @Override
    public void onBackPressed() {
        // 禁止退出
    }

    @Override
    public boolean isBackBlocked() {
        return true;
    }

    /**
     * Called back by reportClick in onCloseClicked.
     */
    public void exitDialog(boolean isCompleteOperate) {
        closeWithExit(isCompleteOperate);
    }

    @Override
    public int getDialogType() {
        return 0;
    }
}
