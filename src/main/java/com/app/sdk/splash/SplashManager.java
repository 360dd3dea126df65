/*
 * Decides when to launch and load a splash ad, and reports each result to registered listeners
 * through one shared singleton. init loads the config and hooks into the SDK. An optional process
 * lifecycle observer relaunches a splash when the app has been in the background longer than the
 * configured limit. startSplash opens the splash activity, which then calls showSplash. loadSplash
 * asks AdConfigManager for an ad, arms a main-thread timeout, and retries once on a backup channel
 * after an error. Each outcome ends in finishSplash, which clears the loading flag and notifies
 * every listener and removes it.
 */
package com.app.sdk.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ad.config.core.request.model.AdRequestParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import androidx.lifecycle.ProcessLifecycleOwner;
import main.core.base.manager.SdkManager;

import app.util.ActivityNavigator;
import app.util.FeatureGate;

import callback.AdManager;
import callback.Logger;
import callback.SplashIntercept;

import app.popupwindow.ServiceLocator;
import app.popupwindow.AdHelper;

import loader.AdConfigManager;
import loader.SplashAdCallback;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqDensityUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class SplashManager {

    /**
     * Eager singleton, so the callback list, loading flag, timestamps and config are shared by
     * every caller of getInstance.
     */
    private static final SplashManager INSTANCE = new SplashManager();
    private static final String TAG = "isgwmq3";
    private static final int MSG_SPLASH_TIMEOUT = 46;
    private static final String CONFIG_PREF_KEY = "qfq_splash_config";
    public static final String SPLASH_CODE = "splash";
    public static final String SPLASH2_CODE = "splash2";
    public static final String BACKUP_SPLASH_CODE = SPLASH2_CODE + "_backup";
    private final List<Logger> callbacks = new ArrayList<>();
    /**
     * Set true once an ad starts showing and cleared by finishSplash; the foreground observer
     * skips relaunching while it is true.
     */
    private boolean loading = false;
    private SplashConfig config;
    private SplashIntercept interceptor;
    /**
     * System.nanoTime() taken when the process went to the background, or 0 when no background
     * period is being measured.
     */
    private long startTime;
    /**
     * Last of splash2 or splash2_backup whose ad actually showed; getBackgroundSplashCode uses it
     * to alternate between the two.
     */
    private String lastLoadCode;

    /**
     * Runs on the main looper, so the timeout callback and finishSplash(4) run on the UI thread.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SPLASH_TIMEOUT:
                    finishSplash(4);
                    break;
            }
        }
    };

    private SplashManager() {
    }

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        init(application, null);
    }

    public void init(Application application, SplashConfig config) {
        // When the feature gate is off, no config is loaded and config stays null, so getConfig
        // returns null.
        if (!FeatureGate.isEnabled(application)) {
            return;
        }
        loadConfig(application, config);
        // The callback is built with this manager and the application.
        SdkManager.getInstance().addCallback(new AdManager(this, application));
    }

    /**
     * Registers nothing unless both the caller's flag and the located service allow it.
     */
    private void registerLifecycleObserver(Application application, boolean shouldEnable) {
        if (!shouldEnable) {
            return;
        }
        if (!ServiceLocator.getService().isEnabled()) {
            return;
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                if (SdkManager.getInstance().isInitialized() && isTimeout() && !loading) {
                    // Relaunches only when the SDK is ready, the background period exceeded the
                    // limit, and no splash is already showing.
                    startSplash(application, getBackgroundSplashCode());
                }
                //重置
                startTime = 0;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                // Starts the background timer that isTimeout measures against.
                startTime = System.nanoTime();
            }
        });
    }

    public void observeLifecycle(Application application, boolean enable) {
        registerLifecycleObserver(application, enable);
    }

    public void addCallback(Logger callback) {
        if (callback == null) {
            return;
        }
        // Duplicates are ignored, so a listener added twice is still notified once per event.
        if (callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
    }

    public void removeCallback(Logger callback) {
        callbacks.remove(callback);
    }

    /**
     * One-shot listener for the next splash result; same as {@link #addCallback}.
     */
    public void setListener(Logger listener) {
        addCallback(listener);
    }

    public static void startSplash(Context context, String code) {
        // Background codes are suppressed silently when the top activity is whitelisted; no finish
        // status is sent in that case.
        if (SPLASH2_CODE.equals(code) || BACKUP_SPLASH_CODE.equals(code)) {
            ComponentName baseComponentName = ActivityNavigator.getTopComponent(context);
            if (baseComponentName != null) {
                String baseClassName = baseComponentName.getClassName();
                for (String whiteClassName : IQfqModule.splashWhiteList) {
                    if (whiteClassName.equals(baseClassName)) {
                        return;
                    }
                }
            }
        }
        SplashIntercept interceptor = getInstance().getInterceptor();
        if (interceptor != null && !interceptor.canShowSplash(code)) {
            // A refusal from the interceptor still ends the splash, with status 3, so listeners
            // are not left waiting.
            getInstance().finishSplash(3);
            return;
        }
        // If an activity may be started directly, the configured splash activity is opened;
        // otherwise the app's launcher intent is sent through a PendingIntent.
        if (FeatureGate.canStartActivity(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            Intent intent = new Intent(context, getInstance().getConfig().getSplashActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(bundle);
            ActivityNavigator.startActivity(context, intent);
        } else {
            sendSplashIntent(context, code);
        }
        //禁止动画
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    private static void sendSplashIntent(Context context, String code) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return;
        }
        launchIntent.putExtra("code", code);
        // From Android 12 on, FLAG_IMMUTABLE is used, because a PendingIntent there must declare
        // mutability; older versions use one-shot.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
        // A random request code keeps this PendingIntent from matching an earlier one with the
        // same intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random(System.nanoTime()).nextInt(), launchIntent, flags);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    public static void startDefaultSplash(Context context) {
        // A null code is passed through; it fails both background-code checks and ends up as a
        // null "code" extra.
        startSplash(context, null);
    }

    public SplashIntercept getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(SplashIntercept interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Alternates after each shown background ad: with no prior show, splash2; after splash2,
     * splash2_backup; after splash2_backup, splash2 again.
     */
    private String getBackgroundSplashCode() {
        if (lastLoadCode == null) {
            return SPLASH2_CODE;
        } else {
            if (lastLoadCode.equals(SPLASH2_CODE)) {
                return BACKUP_SPLASH_CODE;
            }
            return SPLASH2_CODE;
        }
    }

    /**
     * Example: startTime 1,000,000,000 ns and now 6,500,000,000 ns give 5,500 ms; with a
     * maxTimeout of 5000 this returns true. It is false whenever the feature is off or no
     * background time was recorded.
     */
    public boolean isTimeout() {
        if (config != null && config.isSupportTimeoutStarted()) {
            if (startTime == 0) {
                return false;
            }
            long currentTime = System.nanoTime();
            long totalTime = (currentTime - startTime) / 1_000_000L;
            return totalTime > config.getMaxTimeout();
        } else {
            return false;
        }
    }

    /**
     * Precedence is saved JSON preferences, then the passed config, then a default SplashConfig.
     * The parameter is reassigned, not the field, until the final line.
     */
    private void loadConfig(Context context, SplashConfig config) {
        String json = QfqPreferencesUtil.getString(context, CONFIG_PREF_KEY);
        SplashConfig savedConfig = QfqStringUtil.fromJson(json, SplashConfig.class);
        if (savedConfig != null) {
            config = savedConfig;
        }
        if (config == null) {
            config = new SplashConfig();
        }
        this.config = config;
    }

    public void showSplash(Activity activity, ViewGroup adView, String code) {
        // Always requests with the fallback flag true; showSplashNoFallback forwards whatever flag
        // it is given into AdRequestParams.isOtherSplash.
        showSplashNoFallback(activity, adView, code, true);
    }

    public void showSplashNoFallback(Activity activity, ViewGroup adView, String code, boolean shouldFallback) {
        loadSplash(activity, adView, code, null, shouldFallback);
    }

    /**
     * A shown ad stops the overall load timeout; listeners stay registered until finishSplash.
     */
    private void notifyCallbacks(String code, String showAdChannel, String adSite) {
        cancelTimeout();
        for (Logger callback : callbacks) {
            callback.onForward(code, showAdChannel, adSite);
        }
    }

    private void cancelTimeout() {
        if (!timeoutHandler.hasMessages(MSG_SPLASH_TIMEOUT)) {
            return;
        }
        // Clears every pending message on this handler, not only the timeout.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Status values used here: 0 dismissed, 1 ad timeout, 2 load failure, 3 intercepted, 4 overall
     * load timeout.
     */
    private void finishSplash(int statusCode) {
        loading = false;
        // Status 4 comes from the timeout message itself, which has already been consumed, so
        // there is nothing to cancel.
        if (statusCode != 4) {
            cancelTimeout();
        }
        for (Iterator<Logger> iterator = callbacks.iterator(); iterator.hasNext(); ) {
            Logger callback = iterator.next();
            callback.onFinish(statusCode);
            // Each listener is removed after being told the result, so every listener is one-shot.
            iterator.remove();
        }
    }

    public SplashConfig getConfig() {
        return config;
    }

    public static Set<String> getSplashWhiteList() {
        return IQfqModule.splashWhiteList;
    }

    @SuppressLint("AllowAllHostnameVerifier")
    private void loadSplash(Activity activity, ViewGroup adView, String code, String backupSplashCode, boolean shouldFallback) {
        int screenWidth = QfqDensityUtil.getScreenWidth(activity.getApplicationContext());
        int screenHeight = QfqDensityUtil.getScreenHeight(activity.getApplicationContext());
        int statusBarHeight = AdHelper.getWindowFlags(activity);
        // Example: a screen height of 2340, plus 80 from AdHelper.getWindowFlags, minus a bottom
        // padding of 200, gives an accepted height of 2220.
        int maxHeight = screenHeight + statusBarHeight - adView.getPaddingBottom();
        boolean shouldPreload = true;

        AdRequestParams adRequestParams = new AdRequestParams.Builder()
                .adCode(code).adViewAcceptedSize(screenWidth, maxHeight)
                .isOtherSplash(shouldFallback).build();

        SplashAdCallback adCallback;
        if (TextUtils.isEmpty(backupSplashCode)) {
            // A pending timeout means a primary load is already in flight, so this request is
            // dropped.
            if (timeoutHandler.hasMessages(MSG_SPLASH_TIMEOUT)) {
                return;
            }
            // The default is 15,000 ms; a positive configured value replaces it.
            long loadSplashTimeout = 15 * 1000;
            if (config != null && config.getLoadSplashTimeout() > 0) {
                loadSplashTimeout = config.getLoadSplashTimeout();
            }
            timeoutHandler.sendEmptyMessageDelayed(MSG_SPLASH_TIMEOUT, loadSplashTimeout);
            adCallback = AdConfigManager.getInstance().loadSplash(adRequestParams, activity);
        } else {
            // The backup load arms no new timeout; the primary's timeout keeps covering the retry.
            adCallback = AdConfigManager.getInstance().loadSplashBackup(adRequestParams, backupSplashCode, activity);
        }

        // With no ad callback the load ends at once with status 2.
        if (adCallback == null) {
            finishSplash(2);
            return;
        }
        QfqStatistics.create("appSenseVisitor").send();
        if (config != null) {
            shouldPreload = config.isShouldCache();
        }
        // Set before showAd so that a foreground event during display does not start a second
        // splash.
        loading = true;
        adCallback.showAd(adView, new SplashAdCallback.SplashListener() {

            @Override
            public void onAdShow(String channelCode, String type) {
                // Only the background codes update lastLoadCode, so user-launched splashes do not
                // affect the alternation.
                if (code.equals(SPLASH2_CODE) || code.equals(BACKUP_SPLASH_CODE)) {
                    lastLoadCode = code;
                }
                notifyCallbacks(code, channelCode, type);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismiss() {
                finishSplash(0);
            }

            @Override
            public void onTimeout() {
                finishSplash(1);
            }

            @Override
            public void onError(int errCode, String errMsg, String channelCode) {
                Log.e(TAG, "onError:[code=" + errCode + ", message=" + errMsg + ", message2=" + channelCode + "]");
                // Retries only once: on the primary load with a non-empty channel code, that
                // channel becomes the backup code. A failure of the backup load, or an error with
                // no channel code, finishes with status 2.
                if (TextUtils.isEmpty(backupSplashCode) && !TextUtils.isEmpty(channelCode)) {
                    loadSplash(activity, adView, code, channelCode, shouldFallback);
                } else {
                    finishSplash(2);
                }
            }

        }, shouldPreload);

    }

}
