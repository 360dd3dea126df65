/*
 * Start-up entry points. initTbs configures QbSdk and starts the X5 environment. startEngine,
 * setAdListener and setEventCallback pass their arguments straight to the AdSdkManager singleton.
 * isMainProcess tells whether the caller runs in the app's main process. No state is held in this
 * class.
 */
package app.ad.loader;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import app.ads.AdSdkManager;
import app.popupwindow.ToggleListener;

import adapi.AdEventListener;
import adapi.AdInitConfig;

/**
 * X5 内核初始化工具类
 */
public class TbsInitializer {

    public static void setAdListener(AdEventListener listener) {
        AdSdkManager.getInstance().loadAds(listener);
    }

    public static void initTbs(Application application) {
        HashMap<String, Object> settings = new HashMap<>();
        fixedCode(-867733519, false, false);
        // Both flags go into the map that initTbsSettings applies, and that call runs before
        // initX5Environment.
        settings.put("use_speedy_classloader", true);
        settings.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(settings);
        // Both callback methods are empty, so the results of core and view initialization are not
        // acted upon.
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        };

        fixedCode(989853189, true, false);
        QbSdk.initX5Environment(application, callback);
    }

    public static void startEngine(Application application, AdInitConfig config, AdEventListener listener) {
        AdSdkManager.getInstance().initAdSdk(application, config, listener);
        fixedCode(1734104986, true, true);
    }

    public static boolean isMainProcess(Application application) {
        int pid = android.os.Process.myPid();
        fixedCode(1268716823, false, true);

        ActivityManager mActivityManager = (ActivityManager) application
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Finds the entry with this pid. The main process is named exactly as the package, so a
        // process named like "package:remote" gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            fixedCode(-1892100574, true, false);
            if (appProcess.pid == pid) {
                return application.getApplicationInfo().packageName
                        .equals(appProcess.processName);
            }
            fixedCode(1370303653, false, true);
        }

        // Also returns false when no running entry has this pid.
        return false;
    }

    public static void setEventCallback(final ToggleListener iGlobal) {
        AdSdkManager.getInstance().setToggleListener(iGlobal);
        fixedCode(1277983561, false, true);
    }

    /**
     * Returns a constant regardless of its arguments; each caller here ignores it.
     */
    public static int fixedCode(int code, boolean first, boolean second) {
        return -1189645977;
    }
}
