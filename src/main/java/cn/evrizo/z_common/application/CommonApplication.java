package cn.evrizo.z_common.application;

import android.content.Context;

import java.util.Map;

import app.core.home.SdkApplication;
import com.app.sdk.splash.SplashConfig;
import main.core.base.manager.SdkManager;

import config.ConfigLoader;

import ads.AdManager;
import app.ad.loader.EventQueueManager;
import app.popupwindow.AdHelper;
import app.popupwindow.SensorsAnalytics;

import callback.AppCallback;

import vch.qqf.common.utils.QfqSystemUtil;

public abstract class CommonApplication extends SdkApplication {

    private void initAds() {
        AdManager.getInstance().initWithConfig(buildExtras());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the main process registers the SDK callback and starts ads, so secondary processes
        // skip both.
        if (QfqSystemUtil.isMainProcess(this)) {
            SdkManager.getInstance().addCallback(new AppCallback(this));
            initAds();
            // Analytics: the Sensors distinct id is the app id and the device id; once it is set, the
            // device is saved at the server and the events held for it go out.
            SensorsAnalytics.init(this, isDebugMode(), AdHelper.getAppId(), EventQueueManager::uploadDeviceInfo);
        }
    }

    @Override
    public SplashConfig getBuildSpec() {
        return new SplashConfig();
    }

    public void initConfig(boolean enabled) {
        if (enabled) {
            ConfigLoader.init();
        }
    }

    /**
     * Extras handed to AdManager at startup; null unless a subclass overrides this.
     */
    public Map<String, Object> buildExtras() {
        return null;
    }

    @Override
    public boolean isDebugMode() {return false; }
}
