/*
 * Wraps the Sensors Analytics SDK: init starts it on the main thread, sets a distinct id built
 * from a key and the device id, and fires an IdentifyCallback once identification has happened.
 * Events passed to track are either sent at once as SensorEventReport objects through ApiClient or
 * queued in EventQueueManager, depending on the recordTime flag, whether a distinct id is set and
 * whether that queue is already uploading. Profile and super properties carry device and app
 * version details, and many thin methods forward auto-track ignore and resume settings straight to
 * the SDK singleton. Besides the main-thread Handler, a lazily built date format and an MMKV
 * timestamp are the state kept between calls.
 */
package app.popupwindow;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.telemetry.payload.SensorEventReport;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdSdkManager;
import app.ad.loader.EventQueueManager;
import app.ads2.AppHelper;
import app.ads2.AppRouter;
import app.ads2.DisplayUtils;
import app.ads2.JsonHelper;
import com.blankj.utilcode.util.PermissionUtils;
import app.api.ApiClient;

/**
 * 神策统计管理类
 */
public class SensorsAnalytics {

    //测试环境
    public static final String DEFAULT_URL = "https://collect.analytics.example/sa?project=default";

    //生产环境
    public static final String PRODUCTION_URL = "https://collect.analytics.example/sa?project=production";

    /**
     * MMKV key under which recordActiveTime stores the last active time in milliseconds.
     */
    private static final String ACTIVE_TIME_KEY = "QFQ_ACTIVE_TIME";
    /**
     * Bound to the main Looper so runOnMainThread can post work there from any thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface IdentifyCallback {
        //调用identify时触发
        void identify();
    }

    /**
     * Created on first use by getDateFormat and reused for every later call.
     */
    private static SimpleDateFormat dateFormat;


    /**
     * Returns an empty string when READ_PHONE_STATE is not granted or when the operator lookup
     * throws.
     */
    private static String getCarrier(Context context) {
        if (PermissionUtils.isGranted(android.Manifest.permission.READ_PHONE_STATE)) {
            String result = "";
            try {
                result = AppHelper.getOperatorName(context);
            } catch (Exception e) {
            }
            return result;
        } else {
            return "";
        }
    }

    /**
     * Returns null both when the ad config has not been loaded and when the key is not aid,
     * ab_test_groups or platform_str.
     */
    private static String getConfigValue(String key) {
        if (AdSdkManager.getInstance().getAdConfig() == null)
            return null;
        else if (key.equals("aid"))
            return AdSdkManager.getInstance().getAdConfig().getAid();
        else if (key.equals("ab_test_groups"))
            return AdSdkManager.getInstance().getAdConfig().getAb_test_groups();
        else if (key.equals("platform_str"))
            return AdSdkManager.getInstance().getAdConfig().getPlatform_str();
        else return null;
    }

    public static void initSuperProperties() {
        registerSuperProperties2();
    }

    //SDK始终生效的公共属性
    private static void registerSuperProperties2() {
        // qfq_sv is the app version and qfq_cv the appInfo version, with a blank value replaced by
        // an empty string; the SDK attaches registered super properties to its later events. A
        // JSONException is only printed, and nothing is registered.
        try {
            JSONObject properties = new JSONObject();
            properties.put("qfq_sv", AdHelper.getAppVersion());
            String aid = AdSdkManager.getInstance().appInfo.getVersion();
            properties.put("qfq_cv", JsonHelper.isBlank(aid) ? "" : aid);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void trackFragmentViewScreen() {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    public static void enableAutoTrackFragment2(Class<?> fragment) {
        SensorsDataAPI.sharedInstance().enableAutoTrackFragment(fragment);
    }

    public static void resumeIgnoredAutoTrackFragments2(List<Class<?>> fragmentsList) {
        SensorsDataAPI.sharedInstance().resumeIgnoredAutoTrackFragments(fragmentsList);
    }

    /**
     * Rewrites the stored time only after a long gap, so the stored value moves forward at most
     * once per gap of more than six whole hours.
     */
    private static void recordActiveTime() {
        if (isLongInactive()) {
            long current = System.currentTimeMillis();
            MMKV.defaultMMKV().encode(ACTIVE_TIME_KEY, current);
        }

    }

    private static boolean isLongInactive() {
        // With nothing stored, MMKV's default of zero makes the gap span the whole epoch, so the
        // first check returns true.
        long last = MMKV.defaultMMKV().decodeLong(ACTIVE_TIME_KEY);
        long current = System.currentTimeMillis();
        long twoTimeDiffSecond = Math.abs((current - last) / 1000);
        // Integer division drops partial hours: a gap of 25,200 s gives 7 and returns true, while
        // 6 h 59 min gives 6 and returns false, so seven full hours are needed.
        return (twoTimeDiffSecond / 3600) > 6;
    }

    //发送或者缓存埋点事件
    public static void track(String name, JSONObject object, boolean recordTime) {
        // With recordTime false and a context present, the event goes straight out; with a null
        // context, the branches below queue it instead.
        if (!recordTime && AdSdkManager.getInstance().getContext() != null) {
            sendEvent(name, object);
            return;
        }
        if (!AppHelper.isNullOrEmpty(SensorsDataAPI.sharedInstance().getDistinctId())
                && AdSdkManager.getInstance().getContext() != null) {
            // If the queue is already uploading, the event is sent directly; otherwise it joins
            // the queue and a device-info upload is requested.
            if (EventQueueManager.getUploading().get())
                sendEvent(name, object);
            else {
                EventQueueManager.enqueueEvent(name, object);
                EventQueueManager.uploadDeviceInfo();
            }
        } else
            EventQueueManager.enqueueEvent(name, object);// 先暂存等待初始化identify后再触发
    }

    //设置自定义属性
    public static void setDeviceProfile(boolean wechatInstalled) {
        try {
            String netTypeName = AppHelper.getNetworkTypeName(AdSdkManager.getInstance().getContext());
            // isWifi is true only when the reported network type is exactly the lowercase string
            // wifi.
            boolean isWifi = !AppHelper.isNullOrEmpty(netTypeName) && netTypeName.equals("wifi");
            JSONObject jobj = new JSONObject();
            // Screen sizes and the SDK level are stored as strings, while wifi and weixin are
            // booleans; profileSetOnce only sets properties not yet on the profile.
            jobj.put("brand", android.os.Build.MANUFACTURER);
            jobj.put("model", android.os.Build.MODEL);
            jobj.put("os", "android");
            jobj.put("osversion", Build.VERSION.SDK_INT + "");
            jobj.put("screen_height", DisplayUtils.getScreenHeight(AdSdkManager.getInstance().getContext()) + "");
            jobj.put("screen_width", DisplayUtils.getScreenWidth(AdSdkManager.getInstance().getContext()) + "");
            jobj.put("wifi", isWifi);
            jobj.put("carrier", getCarrier(AdSdkManager.getInstance().getContext()));
            jobj.put("network_type", netTypeName);
            jobj.put("weixin", wechatInstalled);
            //设置属性
            SensorsDataAPI.sharedInstance().profileSetOnce(jobj);
        } catch (JSONException e) {
            // On a JSONException the profile is not sent.
            e.printStackTrace();
        }
    }

    private static boolean isMainProcess(Application application) {
        // Finds this process among the running processes by pid and reports whether its name
        // equals the package name; returns false when the pid is not listed.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) application.getSystemService
                (Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return application.getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }


    public static void ignoreAutoTrackFragments2(List<Class<?>> fragmentsList) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragments(fragmentsList);
    }

    public static void ignoreAutoTrackActivity2(Class<?> activity) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(activity);
    }

    public static void ignoreAutoTrackActivities2(List<Class<?>> activitiesList) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(activitiesList);
    }

    private static void notifyIdentify(final IdentifyCallback callback) {
        // The null check runs inside the posted Runnable, so a null callback is still scheduled
        // but does nothing.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.identify();
            }
        });
    }

    public static void trackEvent2(String name, JSONObject object) {
        SensorsAnalytics.track(name, object, false);
    }

    public static void identify2(IdentifyCallback callback) {
        notifyIdentify(callback);
    }

    private static void sendEvent(String name, JSONObject object) {
        // Each event is wrapped with its name and raw JSON data and handed to ApiClient, not to
        // the Sensors SDK.
        SensorEventReport event = new SensorEventReport();
        event.setEventName(name);
        event.setSensorData(object);
        ApiClient.getInstance().send(event, null, null);
    }

    public static void trackAppProcessVisitor() {
        // Passes a null property object; with a context present, it goes out immediately through
        // sendEvent.
        trackEvent2("appProcessVisitor", null);
    }


    public static void ignoreView2(View view) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
    }

    public static void trackAppInstall2() {
        // On vivo devices at API level 25 or lower, the install event is skipped when AppRouter
        // reports the ad pop as enabled.
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT <= 25) {
            if (AppRouter.isAdPopEnabled())
                return;
        }
        try {
            JSONObject obj = new JSONObject();
            // The device id is sent under DownloadChannel; any exception is printed and the
            // install event is dropped.
            obj.put("DownloadChannel", AdHelper.getDeviceId());
            SensorsDataAPI.sharedInstance().trackAppInstall(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static String getCurrentDate() {
        String dateString = null;
        try {
            // Returns null if formatting throws; otherwise returns a yyyy-MM-dd string in GMT+8.
            dateString = getDateFormat().format(System.currentTimeMillis());
        } catch (Exception e) {
        }
        return dateString;
    }

    public static void ignoreAutoTrackFragment2(Class<?> fragment) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragment(fragment);
    }

    private static int getCurrentHour() {
        int result = -1;
        try {
            // Hours since the epoch, shifted by eight and taken modulo 24, give the hour in UTC+8:
            // 36,000,000 ms is 10 hours, plus 8 is 18, so the result is 18.
            result = (int) ((System.currentTimeMillis() / 3600000 + 8) % 24);
        } catch (Exception e) {
        }
        return result;
    }

    public static void ignoreViewType2(Class aClass) {
        SensorsDataAPI.sharedInstance().ignoreViewType(aClass);
    }

    private static SimpleDateFormat getDateFormat() {
        if (null == dateFormat) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");// 初始化SimpleDateFormat
            // Fixed to GMT+8 so the formatted date does not depend on the device time zone.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        }
        return dateFormat;
    }


    public static void init(final Application application, final boolean isDebug, final String key, final IdentifyCallback identifyCallback) {
        // All SDK setup runs on the main thread; when called from another thread, init returns
        // before any of this has run.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {

                // isDebug picks the test collection URL and also switches SDK logging on.
                String url = isDebug ? DEFAULT_URL : PRODUCTION_URL;
                SAConfigOptions mSAConfigOptions = new SAConfigOptions(url);
                // APP_START | APP_END | APP_CLICK | APP_VIEW_SCREEN
                mSAConfigOptions.setAutoTrackEventType(15);

                mSAConfigOptions.enableLog(isDebug);
                mSAConfigOptions.enableJavaScriptBridge(true);
                mSAConfigOptions.enableTrackAppCrash();
                mSAConfigOptions.enableLog(isDebug);
                // The SDK has to be started here before sharedInstance and identify are used
                // below.
                SensorsDataAPI.startWithConfigOptions(application, mSAConfigOptions);

                SensorsDataAPI api = SensorsDataAPI.sharedInstance();
                String imei2 = AdSdkManager.getInstance().getDeviceId();
                // Without a device id no distinct id can be built, so an empty one throws
                // IllegalArgumentException inside the Runnable.
                if (TextUtils.isEmpty(imei2))
                    throw new IllegalArgumentException("无法获取imei2");
                else {
                    // The distinct id joins the key and the device id, so key k and device id 123
                    // give k_123; if the SDK already holds it, the callback fires without identify
                    // being called again.
                    String distinctId = key + "_" + imei2;
                    if (TextUtils.equals(distinctId, api.getDistinctId()))
                        identify2(identifyCallback);
                    else {
                        // Only identify is handled; adding the listener before api.identify lets
                        // it see that call's notification and then fire the callback.
                        api.addEventListener(new SAEventListener() {

                            @Override
                            public void trackEvent(JSONObject eventData) {

                            }

                            @Override
                            public void login() {

                            }

                            @Override
                            public void logout() {

                            }

                            @Override
                            public void identify() {
                                identify2(identifyCallback);
                            }

                            @Override
                            public void resetAnonymousId() {

                            }
                        });
                        api.identify(distinctId);
                        // Super properties and fragment screen tracking are set up only in this
                        // branch, not when the distinct id already matched.
                        initSuperProperties();
                        trackFragmentViewScreen();
                    }
                }

            }
        });

    }

    private static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // On the main thread the Runnable runs synchronously; elsewhere it is posted and runs
        // later, so callers cannot rely on it having finished when this returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }


    public static void resumeIgnoredAutoTrackFragment2(Class<?> fragment) {
        SensorsDataAPI.sharedInstance().resumeIgnoredAutoTrackFragment(fragment);
    }

    public static void setupConfigOptions(Application application, SAConfigOptions options) {
    }
}
