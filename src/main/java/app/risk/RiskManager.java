/*
 * Runs a set of device checks at most once a day and reports any risk to analytics. checkRisk
 * checks the stored day and the isChecking flag, then starts a RiskDeviceCheckTask thread with the
 * application context. inspectDevice gathers the readings off the main thread. onDeviceChecked
 * clears isChecking; on a risky result it raises adRiskTimes, sends a "risk_event" with an error
 * code kept per install in MMKV, and opens the local risk screen if a hook was found. The callback
 * hears the outcome whether or not anything was found.
 */
package app.risk;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.accessibility.AccessibilityManager;

import app.ads.sdk.core.risk.RiskActivity;
import ad.config.model.AdConfigResponse;
import ad.config.model.ConfigBean;
import app.ads.sdk.core.model.RiskDeviceInfo;
import app.net.error.NetworkError;
import app.popupwindow.SensorsAnalytics;
import app.ads.AdSdkManager;
import app.ads2.AppHelper;
import app.ads2.ReceiverHelper;
import app.ads2.RequestSigner;
import app.ads2.SignatureDigest;
import app.api.ApiClient;
import adrecord.AdRecordDao;
import http.HttpHelper;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

public class RiskManager implements RiskListener {
    /**
     * MMKV key that holds the yyyyMMdd day of the last started check.
     */
    private static final String CHECK_RISK_KEY = "check_risk";
    private final Handler mainHandler;
    /**
     * Counts risky results handled by this instance; nothing here resets it.
     */
    private int adRiskTimes;
    /**
     * True from checkRisk until onDeviceChecked, so overlapping calls return early.
     */
    private boolean isChecking;

    public RiskManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.adRiskTimes = 0;
        this.isChecking = false;
    }

    private boolean isAdbEnabled(Context ctx) {
        try {
            // The flag is read through Settings.Secure using the Global key name; an unset value
            // reads as 0 and any exception gives false, so only a stored positive value counts as
            // enabled.
            return Settings.Secure.getInt(ctx.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Throwable ignore) {
            return false;
        }
    }

    /**
     * Exposes the main-looper handler so code outside the instance can post back onto the main
     * thread.
     */
    public static Handler getHandler(RiskManager riskManager) {
        return riskManager.mainHandler;
    }

    // 通过调用栈判断是否被 Substrate / Xposed 注入
    private static boolean isHookDetected() {
        try {
            // The exception is thrown only to capture the current call stack, which is then
            // scanned frame by frame.
            throw new Exception("findhook");
        } catch (Exception e2) {
            // ZygoteInit frames are counted: a single one passes, and the second one found returns
            // true.
            int ziCount = 0;
            for (StackTraceElement se : e2.getStackTrace()) {
                if (se.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    ziCount++;
                    if (ziCount == 2) {
                        return true;
                    }
                }
                // A frame from the Substrate invoked method or from XposedBridge main or
                // handleHookedMethod also returns true at once; a stack with none of these returns
                // false.
                if (se.getClassName().equals("com.saurik.substrate.MS$2")
                        && se.getMethodName().equals("invoked")) {
                    return true;
                }
                if (se.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && se.getMethodName().equals("main")) {
                    return true;
                }
                if (se.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && se.getMethodName().equals("handleHookedMethod")) {
                    return true;
                }
            }
            return false;
        }
    }

    private boolean isCharging(Context ctx) {
        try {
            // Only the returned battery Intent is used; a null result means not charging.
            Intent i = ReceiverHelper.registerReceiver(ctx, null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), false);
            // The plugged extra is 0 on battery; a missing extra defaults to -1, which is not 0,
            // so it counts as charging.
            return i != null && i.getIntExtra("plugged", -1) != 0;
        } catch (Throwable ignore) {
            return false;
        }
    }

    private void  sendRiskEvent(JSONObject params,boolean showExitNow,boolean isBlock) {
        // Works on a copy so the fields added below never show up in the caller's JSON.
        JSONObject extras = copyJson(params);

        try {
            extras.put("showExitNow",showExitNow);
            extras.put("isBlock",isBlock);
            // A random UUID is stored in MMKV on the first event and reused afterwards, so every
            // risk event from this install carries the same err_code.
            String riskErrCode  = MMKV.defaultMMKV().decodeString("RISK_ERR_CODE");
            if (TextUtils.isEmpty(riskErrCode)){
                riskErrCode = UUID.randomUUID().toString();
                MMKV.defaultMMKV().encode("RISK_ERR_CODE",riskErrCode);
            }
            extras.put("err_code",riskErrCode);
        }catch (Exception e){
            SensorsAnalytics.trackEvent2("risk_event", extras);
            return;
        }
        SensorsAnalytics.trackEvent2("risk_event",extras);
    }
    private void startRiskThread(Context context, Callback callback) {
        // A new plain thread per check; the isChecking guard in checkRisk keeps this to one at a
        // time.
        new Thread(new RiskDeviceCheckTask(this, context, callback)).start();
    }
    public static hongo5RiskIndicatorHolder.Placeholder dummy;

    /** A copy of params (an empty object for null), so the event's extras never change the caller's. */
    private static JSONObject copyJson(JSONObject params) {
        if (params == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(params.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Runs the device checks once per day (MMKV {@value #CHECK_RISK_KEY} holds the day of the last
     * run) on a worker thread; the result comes back on the main thread. A check already running
     * is not started twice.
     */
    public void checkRisk(Context context, Callback callback) {
        // Day string in local time; matching it against the stored one limits runs to one per
        // calendar day.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
        if (isChecking || context == null || today.equals(MMKV.defaultMMKV().decodeString(CHECK_RISK_KEY))) {
            return;
        }
        isChecking = true;
        // The day is stored before the thread starts, so a check that never reports back is not
        // retried until the next day.
        MMKV.defaultMMKV().encode(CHECK_RISK_KEY, today);
        // The application context is passed so the worker thread holds no Activity.
        startRiskThread(context.getApplicationContext(), callback);
    }

    /** The device checks (called by RiskDeviceCheckTask off the main thread). */
    public RiskDeviceInfo inspectDevice(Context context) {
        RiskDeviceInfo info = new RiskDeviceInfo();
        info.adbEnabled = isAdbEnabled(context);
        info.hooked = isHookDetected();
        info.charging = isCharging(context);
        info.emulator = EmulatorDetectUtil.isEmulator(context);
        info.signature = SignatureDigest.getSignatureDigest(context);
        return info;
    }

    /**
     * Reports the checks' result as a "risk_event" when anything was found; a hooked process is
     * blocked (the local risk notice). showExitNow follows the ad config's risk indicator.
     */
    public void onDeviceChecked(Context context, RiskDeviceInfo info, Callback callback) {
        // Cleared before anything else, so a later checkRisk is not blocked even if the reporting
        // below throws.
        isChecking = false;
        if (info != null && info.isRisky()) {
            adRiskTimes++;
            ConfigBean.RiskIndicator indicator = null;
            // With no ad config or no template, indicator stays null and showExitNow is sent as
            // false.
            AdConfigResponse.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
            if (config != null && config.getTemplate() != null) {
                indicator = config.getTemplate().getRiskIndicator();
            }
            // isBlock mirrors info.hooked, the same condition that opens the risk screen below.
            sendRiskEvent(info.toJson(), indicator != null && indicator.isShowExitNow(), info.hooked);
            if (info.hooked) {
                RiskActivity.showLocalRisk(context);
            }
        }
        if (callback != null) {
            // A null info is reported as not risky, and the callback still receives the null.
            callback.onResult(info != null && info.isRisky(), info);
        }
    }

    public int getAdRiskTimes() {
        return adRiskTimes;
    }
}
