/*
 * Decides when a check-in, newcomer reward or withdraw screen is shown. Settings are fetched from
 * a remote endpoint into a LiveData cache. onSettingLoaded, checkAndShow and scheduleNextCheckIn
 * then either open a screen now or record a target time and arm an elapsed-realtime alarm for it.
 * A process lifecycle observer cancels both alarms when the app goes to the background; on return
 * it acts on targets that have passed and re-arms the rest. State lives in one eagerly created
 * instance plus the stored activity, which only onEntry sets; until then every alarm helper
 * returns early.
 */
package app.checkin;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import app.util2.DateRangeUtil;
import app.util2.HttpRequest;
import app.util2.PendingIntentHelper;
import app.util2.ToastHelper;

import app.services.RemoteRequestService;
import app.services.ServiceManager;

import app.callback.PrefsHelper;

import app.reward.sdk.model.RewardConfig;

import app.newcomer.service.NewcomerService;
import app.checkin.reward.NewcomerCheckinDialog;
import app.checkin.reward.NewcomerRewardActivity;
import app.withdraw.DayWithdrawDialog;
import app.newcomer.core.popup.dialog.CheckInActivity;

import vch.qqf.common.utils.QfqStringUtil;

public class CheckInManager {
    /**
     * Created eagerly at class load; getInstance hands out this one object, so every field below
     * is process-wide state.
     */
    private static CheckInManager instance = new CheckInManager();
    private final String TAG;

    /**
     * Last successfully parsed setting, read through getSetting; a failed or null fetch leaves the
     * previous value in place.
     */
    private MutableLiveData<RewardConfig> checkInSettingLiveData;
    /**
     * 1 via enterFromHome, 2 via enterFromNewcomer; isFromHome treats any other value, including
     * the initial 0, as home.
     */
    private short entrySource;
    /**
     * While false and the setting has npWithdraw == 1, the DayWithdrawDialog route takes priority
     * in onSettingLoaded and tryShowCheckIn.
     */
    private boolean newcomerDismissed;
    /**
     * Set when markNewcomerPending drops a newcomer alarm; the next checkAndShow clears it and
     * schedules a fresh alarm.
     */
    private boolean newcomerPending;
    /**
     * Context for alarms, pending intents and screens opened from alarms; assigned only in
     * onEntry.
     */
    private Activity activity;
    private LifecycleObserver lifecycleObserver;
    /**
     * Target times on the SystemClock.elapsedRealtime clock, 0 meaning none; they outlive
     * cancelled alarms so onForeground can re-arm or act on them.
     */
    private long newcomerAlarmTime;
    private long checkInAlarmTime;
    private long checkInIntervalMillis;


    private CheckInManager() {
        TAG = getClass().getSimpleName();
        checkInSettingLiveData = new MutableLiveData<>();
        // 10 minutes = 600000 ms; checkAndShow retries after a third of it, 200000 ms.
        checkInIntervalMillis = 10 * 60 * 1000L;
    }


    public static CheckInManager getInstance() {
        return instance;
    }


    /**
     * The target time fields are kept, and cancelling does nothing once the stored activity is
     * gone.
     */
    public void release() {
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        cancelAlarm(buildCheckInIntent());
        cancelAlarm(buildNewcomerIntent());
    }


    /**
     * When the SDK is not ready the callback gets null at once and no observer is registered;
     * otherwise the observer is added once and the fetched setting passes through onSettingLoaded
     * before reaching prefsHelper.
     */
    public void start(Activity activity, PrefsHelper prefsHelper) {
        if (!ServiceManager.getSdkInfoService().isReady()) {
            if (prefsHelper != null) prefsHelper.onLoaded(null);
            return;
        }
        if (lifecycleObserver == null) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    // Alarms run only while in the foreground; the target fields survive so
                    // onForeground can restore them.
                    cancelAlarm(buildNewcomerIntent());
                    cancelAlarm(buildCheckInIntent());
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onForeground() {
                    // Marks that an overdue newcomer target triggered a reload; an overdue
                    // check-in target is then just cleared. E.g. both passed while in background:
                    // updateCheckInDate runs and checkInAlarmTime becomes 0 without
                    // openCheckInPage.
                    boolean nbFlag = false;
                    if (newcomerAlarmTime > 0) {
                        if (SystemClock.elapsedRealtime() >= newcomerAlarmTime) {
                            nbFlag = true;
                            // Goes through resetAndStart, which zeroes newcomerAlarmTime and
                            // reruns start, so the newcomer page can show again.
                            updateCheckInDate();
                        } else {
                            setAlarm(newcomerAlarmTime, buildNewcomerIntent());
                        }
                    }
                    if (checkInAlarmTime > 0) {
                        if (SystemClock.elapsedRealtime() >= checkInAlarmTime) {
                            if (nbFlag) {
                                checkInAlarmTime = 0;
                            } else {
                                openCheckInPage();
                            }
                        } else {
                            // Not yet due: re-arm the same absolute time, because onBackground
                            // cancelled it.
                            setAlarm(checkInAlarmTime, buildCheckInIntent());
                        }
                    }
                }
            });
        }

        loadCheckInSetting(setting -> onSettingLoaded(activity, prefsHelper, setting));
    }


    /**
     * Picks at most one action in priority order: newcomer reward page, withdraw dialog, then the
     * check-in path; a null setting skips all of them, and prefsHelper is told afterwards in every
     * case.
     */
    private void onSettingLoaded(Activity activity, PrefsHelper prefsHelper, RewardConfig setting) {
        if (setting != null) {
            /* 新用户 */
            if (setting.isNewcomer()
                    && (newcomerAlarmTime == 0 || SystemClock.elapsedRealtime() >= newcomerAlarmTime)) {
                // Shown only when no newcomer target is set or it has passed, so a pending
                // reminder holds the page back until due.
                Intent intent = new Intent(activity, NewcomerRewardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
            } else if (setting.npWithdraw == 1 && !newcomerDismissed) {
                Intent intent = new Intent(activity, DayWithdrawDialog.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
            } else if (!consumeFirstUnshownCheckIn(setting.isNewcomer(), setting.unShowAfterNp)
                    && setting.isCheckinIsOpen() && setting.isAutoEjectWindow()
                    && (checkInAlarmTime == 0 || SystemClock.elapsedRealtime() >= checkInAlarmTime)) {
                // Reached only when consumeFirstUnshownCheckIn returned false (it runs first, so
                // it can record its flag even if later conditions fail), check-in is open with
                // auto-eject, and no check-in target is pending or it has passed.
                if (setting.getCheckinRemain() > 0) {
                    if (setting.getCheckinCountdown() <= 0) {
                        if (isFromHome()) {
                            CheckInActivity.start(activity, true);
                        } else {
                            NewcomerCheckinDialog.show(activity, true);
                        }
                    } else {
                        String.format("%d秒后自动打开签到弹窗", setting.getCheckinCountdown());
                        // A positive countdown defers the dialog: a countdown of 30 gives a target
                        // 30000 ms from now, and onForeground opens the page if it has passed on
                        // return.
                        checkInAlarmTime = SystemClock.elapsedRealtime() + (setting.getCheckinCountdown() * 1000L);
                        setAlarm(checkInAlarmTime, buildCheckInIntent());
                    }
                } else {
                    // Nothing left to claim, so the next reminder is scheduled instead.
                    scheduleNextCheckIn();
                }
            }
        }
        if (prefsHelper != null) prefsHelper.onLoaded(setting);
    }


    /**
     * Posts to Home/GetCheckinSetting on the channel URL and parses the JSON body into
     * RewardConfig; a null response, failed parse or error all give the callback null, and only a
     * non-null result replaces the cache.
     */
    public void loadCheckInSetting(PrefsHelper prefsHelper) {
        if (!ServiceManager.getSdkInfoService().isReady()) {
            if (prefsHelper != null) prefsHelper.onLoaded(null);
            return;
        }

        HttpRequest.createPost(ServiceManager.getAdChannelService().getChannelUrl(), "Home/GetCheckinSetting")
                .send(new RemoteRequestService.RequestCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        RewardConfig setting = response == null ? null :
                                QfqStringUtil.fromJson(response.toString(), RewardConfig.class);
                        if (setting != null) {
                            // setValue is main-thread only; from other threads postValue is used,
                            // so getSetting may still return the old value when the callback runs
                            // just after.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                checkInSettingLiveData.setValue(setting);
                            } else {
                                checkInSettingLiveData.postValue(setting);
                            }
                        }
                        if (prefsHelper != null) prefsHelper.onLoaded(setting);
                    }

                    @Override
                    public void onError(String msg) {
                        if (prefsHelper != null) prefsHelper.onLoaded(null);
                    }

                    @Override
                    public Class<JSONObject> getResponseClass() {
                        return JSONObject.class;
                    }
                });
    }


    public void enterFromHome(Activity activity) {
        onEntry(activity, (short) 1);
    }


    public void enterFromNewcomer(Activity activity) {
        onEntry(activity, (short) 2);
    }


    /**
     * Returns early while a check-in target is pending or nothing is cached. With adRequired a
     * feed opens and the page is retried after a third of the interval; otherwise the page opens
     * directly; with nothing remaining the next reminder is scheduled.
     */
    public void checkAndShow(Activity activity, boolean adRequired) {
        if (newcomerPending) {
            // Restarts a newcomer alarm parked by markNewcomerPending, a full interval from now.
            newcomerPending = false;
            scheduleNewcomerAlarm();
        }
        RewardConfig setting = getSetting();
        if (checkInAlarmTime != 0 || setting == null) return;

        if (consumeFirstUnshownCheckIn(setting.isNewcomer(), setting.unShowAfterNp)) {
            return;
        }
        // The target is already 0 here; the cancel removes any alarm still registered for the
        // check-in intent.
        checkInAlarmTime = 0;
        cancelAlarm(buildCheckInIntent());
        if (setting.getCheckinRemain() > 0) {
            if (adRequired) {
                ServiceManager.getConfigService().requestFeedConfig(obj -> {
                    if (obj != null && obj.optBoolean("isNativefeed")) {
                        ServiceManager.getActivityActionService()
                                .openNativeFeed(activity, "checkin_nativiefeed");
                    } else {
                        ServiceManager.getActivityActionService()
                                .openNewFeed(activity, "checkin_newfeed");
                    }
                });
                // E.g. at elapsedRealtime 1000000 the target becomes 1200000, 200000 ms later.
                setAlarm(checkInAlarmTime =
                        SystemClock.elapsedRealtime() + (checkInIntervalMillis / 3), buildCheckInIntent());
            } else {
                if (isFromHome()) {
                    CheckInActivity.start(activity, false);
                } else {
                    NewcomerCheckinDialog.show(activity, false);
                }
            }
        } else {
            scheduleNextCheckIn();
        }
    }


    /**
     * 在一个间隔时间后重新提醒新用户页
     */
    public void scheduleNewcomerAlarm() {
        // The same action and request code give the same pending intent, so this replaces any
        // earlier newcomer alarm.
        newcomerAlarmTime = SystemClock.elapsedRealtime() + checkInIntervalMillis;
        setAlarm(newcomerAlarmTime, buildNewcomerIntent());
    }


    /**
     * Repeats the withdraw priority of onSettingLoaded with the cached setting and then parks a
     * running newcomer alarm; otherwise unShowAfterNp decides whether checkAndShow goes through a
     * feed first.
     */
    public void tryShowCheckIn(Activity activity) {
        RewardConfig setting = getSetting();
        if (!newcomerDismissed && setting != null && setting.npWithdraw == 1) {
            Intent intent = new Intent(activity, DayWithdrawDialog.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            markNewcomerPending();
        } else {
            checkAndShow(activity, setting != null && setting.unShowAfterNp);
        }
    }


    /**
     * Clears the target first so later checks don't treat it as pending; uses the stored activity,
     * and a null cached setting still opens the page.
     */
    public void openCheckInPage() {
        checkInAlarmTime = 0;
        RewardConfig setting = getSetting();
        if (setting != null && !setting.isCheckinIsOpen()) {
            ToastHelper.showToast("暂不支持签到功能");
        } else if (isFromHome()) {
            CheckInActivity.start(activity, false);
        } else {
            NewcomerCheckinDialog.show(activity, false);
        }
    }


    public void updateCheckInDate() {
        resetAndStart(null);
    }


    /**
     * The current target is always cleared; a new one is set only when auto-eject is on.
     */
    public void scheduleNextCheckIn() {
        RewardConfig setting = getSetting();
        cancelAlarm(buildCheckInIntent());
        checkInAlarmTime = 0;
        if (setting == null || !setting.isAutoEjectWindow()) return;
        //连续签到已满七天或有待提现
        if (setting.getCheckinKeepDays() >= 7 || setting.getCheckinRemain() > 0) {
            //有待提现(当前点了没钱，则大于10分钟就可以提示)
            if (setting.getCheckinRemain() > 0) {
                // Reward still unclaimed: remind again after 10 minutes.
                checkInAlarmTime = SystemClock.elapsedRealtime() + checkInIntervalMillis;
                setAlarm(checkInAlarmTime, buildCheckInIntent());
                return;
            }
            // Seven or more consecutive days with nothing remaining: no reminder.
            return;
        }
        // 连续签到小于7天，没有待提现
        // 结束时间不能小于当前时间10分钟（下一天10分钟之前不提示签到的时间）
        long todayEnd = DateRangeUtil.getEndOfTodayMillis() - System.currentTimeMillis();
        // Time left until DateRangeUtil's end of today, floored at the interval: 4 minutes before
        // it gives 240000 ms, raised to 600000.
        if (todayEnd <= checkInIntervalMillis) todayEnd = checkInIntervalMillis;
        setAlarm(checkInAlarmTime = SystemClock.elapsedRealtime() + todayEnd, buildCheckInIntent());
    }


    public void markNewcomerDismissed() {
        newcomerDismissed = true;
    }


    public boolean isFromHome() {
        return entrySource != 2;
    }


    @SuppressWarnings("all")
    private void markNewcomerPending() {
        // Acts only when a newcomer target exists; it is dropped and flagged so checkAndShow
        // restarts it a full interval later.
        if (newcomerAlarmTime > 0) {
            newcomerPending = true;
            newcomerAlarmTime = 0;
            cancelAlarm(buildNewcomerIntent());
        }
    }


    /**
     * Forgetting the newcomer target lets onSettingLoaded show the newcomer page again after the
     * reload.
     */
    public void resetAndStart(PrefsHelper prefsHelper) {
        newcomerAlarmTime = 0;
        start(activity, prefsHelper);
    }


    /**
     * Stores source and activity even when the SDK is not ready, so isFromHome and the alarm
     * helpers work later. After loading, a newcomer gets the np feed; others get the check-in feed
     * only if check-in is open and something remains.
     */
    private void onEntry(Activity activity, short from) {
        this.entrySource = from;
        this.activity = activity;
        if (!ServiceManager.getSdkInfoService().isReady()) return;
        loadCheckInSetting(setting -> {
            if (setting != null) {
                if (setting.isNewcomer()) {
                    ServiceManager.getConfigService().requestFeedConfig(obj -> {
                        if (obj != null && obj.optBoolean("isNativefeed")) {
                            ServiceManager.getActivityActionService()
                                    .openNativeFeed(activity, "np_nativefeed");
                        } else {
                            ServiceManager.getActivityActionService()
                                    .openNewFeed(activity, "np_newfeed");
                        }
                    });
                } else {
                    if (setting.isCheckinIsOpen() && setting.getCheckinRemain() > 0) {
                        ServiceManager.getConfigService().requestFeedConfig(obj -> {
                            if (obj != null && obj.optBoolean("isNativefeed")) {
                                ServiceManager.getActivityActionService()
                                        .openNativeFeed(activity, "checkin_nativiefeed");
                            } else {
                                ServiceManager.getActivityActionService()
                                        .openNewFeed(activity, "checkin_newfeed");
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * True at most once per MMKV store: the first call for a non-newcomer with adRequired writes 1
     * under the key and detaches the observer; later calls return false.
     */
    private boolean consumeFirstUnshownCheckIn(boolean newcomer, boolean adRequired) {
        /* 仅首次满足条件时记录标记，并停止监听前后台切换 */
        if (!newcomer && adRequired &&
                MMKV.defaultMMKV().decodeInt("firstUnShowCheckIn4unShowAfterNp") == 0) {
            MMKV.defaultMMKV().encode("firstUnShowCheckIn4unShowAfterNp", 1);
            if (lifecycleObserver != null) {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            }
            return true;
        }
        return false;
    }


    @SuppressWarnings("all")
    private void setAlarm(long time, PendingIntent operation) {
        // Without a live activity or a pending intent nothing is scheduled.
        if (isActivityGone() || operation == null) return;
        String str = String.format("setAlarm:%s time:%s", operation.toString(),
                DateRangeUtil.formatDuration(time / 1000L));
        AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // On Android 12 and later without exact-alarm permission an inexact alarm is used, which
        // may fire after the target; ELAPSED_REALTIME alarms don't wake the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !manager.canScheduleExactAlarms()) {
            manager.set(AlarmManager.ELAPSED_REALTIME, time, operation);
            return;
        }
        manager.setExact(AlarmManager.ELAPSED_REALTIME, time, operation);
    }


    private void cancelAlarm(PendingIntent operation) {
        if (isActivityGone() || operation == null) return;
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(operation);
    }


    /**
     * Distinct actions and request codes keep the check-in and newcomer alarms apart, so
     * cancelling one leaves the other; FLAG_ONE_SHOT is passed for a single use.
     */
    private PendingIntent buildCheckInIntent() {
        if (isActivityGone()) return null;
        Intent intent = new Intent(activity, NewcomerService.class);
        intent.setAction("NewcomerService_check_in");
        return PendingIntentHelper.getService(
                activity, 0x12, intent, PendingIntent.FLAG_ONE_SHOT);
    }


    private PendingIntent buildNewcomerIntent() {
        if (isActivityGone()) return null;
        Intent intent = new Intent(activity, NewcomerService.class);
        intent.setAction("NewcomerService_newcomer");
        return PendingIntentHelper.getService(
                activity, 0x11, intent, PendingIntent.FLAG_ONE_SHOT);
    }


    public boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }


    /**
     * Null before the first successful load, and possibly stale right after a background-thread
     * postValue.
     */
    public RewardConfig getSetting() {
        return checkInSettingLiveData.getValue();
    }


}
