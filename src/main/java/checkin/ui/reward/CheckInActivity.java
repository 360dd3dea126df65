/*
 * Abstract base for a seven-day check-in popup page. initView either takes CheckInManager's cached
 * setting or loads it asynchronously, and applyCheckIn accepts it only if check-in is open and
 * exactly seven daily coin amounts are present. Once accepted, it arms a delayed close button,
 * reports a stats event, builds the day views, requests remote config to pick a native or standard
 * feed ad, and asks the subclass to refresh. requestCheckIn sends the check-in and hands a
 * successful JSON reply to the subclass's onCheckInResult. Failure paths schedule the next
 * check-in and finish. The static isShowing flag spans onCreate to finish, and the back key is
 * swallowed.
 */
package checkin.ui.reward;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import plib.core.tt.advert.PubFeedAdView;
import plib.core.tt.advert.PubNativeFeedAdView;

import app.reward.AdSlotParams;

import app.services.RequestHelperKt;
import app.services.RemoteRequestService;

import app.services.ServiceManager;

import app.util2.HttpRequest;
import app.util2.ToastHelper;

import app.reward.sdk.model.RewardConfig;

import feedad.FeedAdDefaults;
import feedad.FeedAdListeners;
import feedad.NativeAdDefaults;

import listener.CheckInCloseListener;

import annotations.NullableParam;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import com.chicken.luckycome.R;
import app.checkin.CheckInManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public abstract class CheckInActivity extends BaseActivity2 {
    /**
     * Static, so it is shared by every instance: raised in onCreate and cleared in finish.
     */
    public static boolean isShowing;

    public final String tag = "NewcomerCheckInTag";

    /**
     * Assigned only once applyCheckIn accepts the data; reportCheckInStats and initDayViews
     * dereference it, so they need that first.
     */
    public RewardConfig checkInData;
    public boolean requesting;
    /**
     * Set by either ad listener, but only when the config has automatic check-in enabled.
     */
    public boolean adShown;
    public boolean closing;
    public int pendingCoins;
    public Runnable adRunnable;
    /** True while the page is paused; an automatic check-in then waits for onResume. */
    public boolean busy;

    /**
     * Day containers in order, so index 0 is day 1.
     */
    public View[] dayViews;

    public CountDownTimer countDownTimer;

    /**
     * 资源释放
     */
    private void releaseTimers() {
        // handler comes from the base page; removing every callback also drops the pending reveal
        // of the close button.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreate(@Nullable @NullableParam Bundle bundle) {
        isShowing = true;
        super.onCreate(bundle);
    }

    private void applyCheckIn(RewardConfig checkInData) {
        // Rejects null, a closed check-in, or a coin list of any size but seven (initDayViews
        // reads indices 0 to 6): a toast, then finish, and nothing else below runs.
        if (checkInData == null || !checkInData.isCheckinIsOpen() || checkInData.getCheckinCoinList() == null || checkInData.getCheckinCoinList().size() != 7) {
            ToastHelper.showToast("获取签到数据失败");
            finish();
            return;
        }
        // Stored before the stats call and initDayViews, both of which read this field.
        this.checkInData = checkInData;
        // The close button exists only when the closable flag is 1, and it appears 3000 ms later
        // through handler, so releaseTimers cancels a pending reveal.
        if (checkInData.getCheckinCloseAble() == 1) {
            ImageView ivClose = findViewById(R.id.iv_close);
            QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClicked);
            handler.postDelayed(() -> ivClose.setVisibility(View.VISIBLE), 3000);
        }
        reportCheckInStats(0, "签到弹窗展示");
        initDayViews();
        // showAd runs from the config callback, so the ad may load after refreshUi below has
        // already run.
        ServiceManager.getConfigService().requestConfig(this::showAd);
        refreshUi();
    }

    private void showAd(JSONObject config) {
        // Native feed is chosen only for a non-null config whose isNativefeed is true; anything
        // else, including a null config, uses the standard feed view.
        if (config != null && config.optBoolean("isNativefeed")) {
            PubNativeFeedAdView pubNativeFeedAdView = findViewById(R.id.qfq_native_feed);
            if (pubNativeFeedAdView != null) {
                pubNativeFeedAdView.setListener(new FeedAdListeners.NativeAdListener() {

                    @Override
                    public void onAdShow(int infoId, String id) {
                        if (checkInData.isIsautocheckin()) {
                            adShown = true;
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        NativeAdDefaults.onAdClicked(this);
                    }

                    @Override
                    public void onAdClose() {
                        NativeAdDefaults.onAdClose(this);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On a load error the native view is hidden so no empty slot stays on
                        // screen.
                        pubNativeFeedAdView.setVisibility(View.GONE);
                    }
                });
                pubNativeFeedAdView.loadAd();
            }
        } else {
            PubFeedAdView pubFeedAdView = findViewById(R.id.qfq_feed);
            if (pubFeedAdView != null) {
                // The standard feed gets a listener only for automatic check-in; otherwise it is
                // shown and loaded without one.
                if (checkInData.isIsautocheckin()) {
                    pubFeedAdView.setListener(new FeedAdListeners.FeedAdListener() {

                        @Override
                        public void onAdShow() {
                            adShown = true;
                        }

                        @Override
                        public void onAdClicked() {
                            FeedAdDefaults.onAdClicked(this);
                        }

                        @Override
                        public void onError(int code, String message) {
                            FeedAdDefaults.onError(this, code, message);
                        }
                    });
                }
                pubFeedAdView.setVisibility(View.VISIBLE);
                pubFeedAdView.loadAd();
            }
        }
        // Runs after whichever branch, even when neither ad view is found in the layout.
        closeWindow();
    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClicked() {
        // Timers stop before the close interstitial is requested so the delayed close-button
        // reveal cannot fire meanwhile.
        releaseTimers();
        // CheckInCloseListener receives this page and handles the interstitial's outcome.
        ServiceManager.getAdService().loadInteraction(new AdSlotParams(activityRef.get()).setLabel("checkin_close_newinteraction"), new CheckInCloseListener(this));
        reportCheckInStats(0, "关闭按钮点击");
    }

    /**
     * 退出页面时
     */
    private void exitWithoutReward(boolean adShow) {
        // The next check-in is scheduled through clearData before the page closes.
        clearData();
        finish();
    }

    @Override
    public void finish() {
        // Cleared here rather than in onDestroy so the flag drops as soon as finishing starts.
        isShowing = false;
        super.finish();
    }

    @Override
    public void onDestroy() {
        releaseTimers();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        busy = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        busy = false;
        super.onResume();
    }

    /** Teardown before the page finishes: pending ticks and the day timer stop. */
    public void onPreFinish() {
        releaseTimers();
    }

    /** Source id under which result dialogs report back to this page. */
    public String getSourceTag() {
        return tag;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true; other keys go to the base class.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isCloseEnabled() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    public void exit(boolean showAd) {
        exitWithoutReward(showAd);
    }

    public void retryCheckIn() {
        // A double-reward request with no ad code, so no ad parameters are sent.
        requestCheckIn(true, false, null);
    }

    @Override
    public void initView(@Nullable @NullableParam Bundle savedInstanceState) {
        // A true isLatestData extra uses the cached setting synchronously; a false or missing
        // extra, or no intent, loads it asynchronously into onDataLoaded.
        boolean isLatestData = getIntent() != null && getIntent().getBooleanExtra("isLatestData", false);
        if (isLatestData) {
            RewardConfig data = CheckInManager.getInstance().getSetting();
            // 要签到的数据
            applyCheckIn(data);
        } else {
            CheckInManager.getInstance().loadCheckInSetting(this::onDataLoaded);
        }
    }

    private void onDataLoaded(RewardConfig pageData) {
        applyCheckIn(pageData);
    }

    public abstract void closeWindow();

    public abstract void onCheckInResult(boolean doubleReward, JSONObject data);

    public abstract void refreshUi();

    public void requestCheckIn(boolean doubleReward, boolean getViaAd, String adCode) {
        // doubleReward true sends checkinType 0, false sends 1.
        int checkinType = !doubleReward ? 1 : 0;
        HttpRequest request = HttpRequest.createGet(ServiceManager.getAdChannelService().getChannelId(), "Home/Checkin");
        // Ad parameters go out only with a non-empty adCode: adtype 5 when getViaAd is true, else
        // 4, and the same value is passed to getTadc.
        if (!TextUtils.isEmpty(adCode)) {
            request.addParam("adcode", adCode);
            request.addParam("adtype", getViaAd ? 5 : 4);
            request.addParam("tadc", ServiceManager.getSdkInfoService().getTadc(getViaAd ? 5 : 4));
        }
        request.addParam("checkinType", checkinType);
        request.send(new RemoteRequestService.RequestCallback<JSONObject>() {
            @Override
            public void onError(String message) {
                // On error the next check-in is scheduled, the server message or a generic
                // fallback is toasted, and the page finishes.
                clearData();
                ToastHelper.showToast(TextUtils.isEmpty(message) ? "签到失败，请稍后再试" : message);
                finish();
            }

            @Override
            public void onSuccess(JSONObject json) {
                if (json != null) {
                    // optInt yields 0 when coin is absent, and reportCheckInStats then leaves out
                    // the earned-coins parameter.
                    int coin = json.optInt("coin");
                    reportCheckInStats(coin, "签到成功");
                    onCheckInResult(doubleReward, json);
                } else {
                    ToastHelper.showToast("签到失败，请稍后再试");
                    clearData();
                    finish();
                }
            }

            @Override
            public void onFinish(boolean success) {
            }

            @Override
            public Class<JSONObject> getResponseClass() {
                return JSONObject.class;
            }

            @Override
            public void onExtResponse(JSONObject json) {
                // Extra responses are passed on to dispatchResponse with this callback.
                RequestHelperKt.dispatchResponse(this, json);
            }
        });
    }

    // 时间由秒转成分秒
    public String formatTime(int seconds) {
        // Example: 125 gives minute 2 and second 5, so "02:05". Above 3600, only seconds % 3600 is
        // used: 3725 gives 125, so "02:05", and 7200 gives "00:00". Exactly 3600 takes the else
        // branch and gives "60:00".
        int minute = 0, second = 0;
        if (seconds > 3600) {
            second = seconds % 3600;
            if (second != 0) {
                if (second >= 60) {
                    minute = second / 60;
                    second = second % 60;
                    if (second == 0)
                        second = 0;
                }
            } else minute = 0;
        } else {
            minute = (seconds / 60);
            second = seconds % 60;
            if (second == 0)
                second = 0;
        }
        String stime = null;
        // Each part is zero-padded below 10; minutes of 100 or more stay three digits.
        if (minute < 10) {
            stime = "0" + minute;
        } else {
            stime = minute + "";
        }
        String ssecond = null;
        if (second < 10) {
            ssecond = "0" + second;
        } else {
            ssecond = second + "";
        }
        StringBuilder time = new StringBuilder();
        time.append(stime).append(":").append(ssecond);
        return time.toString();
    }

    public void reportCheckInStats(int coin, String event) {
        QfqStatistics statistics = QfqStatistics.create("checkinWindows");
        // Reads checkInData, so this is only valid after applyCheckIn has stored it.
        int checkin_times = checkInData.getCheckinTimes();
        statistics = statistics.params("checkin_times", checkin_times)
                .params("continuous_checkin_days", checkInData.getCheckinKeepDays())
                .params("account_coins", ServiceManager.getLifecycleService().getCoins())
                .params("windows_type", checkInData.canCheckIn() ? "可签到" : "不可签到");
        // A coin of 0 leaves out the earned-coins parameter, and an empty event leaves out the
        // event name.
        if (coin != 0) {
            statistics.params("checkin_goldearned_number", coin);//签到获得的金币数
        }
        if (!QfqStringUtil.isStringEmpty(event)) {
            statistics.params("checkin_event", event);
        }
        statistics.send();
    }

    /**
     * 设置独立的签到天数
     */
    public abstract void setDayState(int day, int dayCoins);

    public void initDayViews() {
        dayViews = new View[]{
                findViewById(R.id.ll_day1),
                findViewById(R.id.ll_day2),
                findViewById(R.id.ll_day3),
                findViewById(R.id.ll_day4),
                findViewById(R.id.ll_day5),
                findViewById(R.id.ll_day6),
                findViewById(R.id.ll_day7)
        };
        // Day i, counted from 1, gets coin list entry i - 1, which relies on the seven-entry check
        // in applyCheckIn.
        for (int i = 1; i <= dayViews.length; i++) {
            setDayState(i, checkInData.getCheckinCoinList().get(i - 1));
        }
    }

    /**
     * 数据重置
     */
    public void clearData() {
        CheckInManager.getInstance().scheduleNextCheckIn();
    }
}
