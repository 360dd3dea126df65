package app.bridge;

import main.core.base.manager.SdkManager;

import app.ads.AdSdkManager;

import app.popupwindow.AdHelper;

import app.ads2.AdConfigProvider;

import adconfig.AdConfigManager;

import app.services.SdkInfoService;
import app.services.SdkInfoServiceKt;

/**
 * Holds no state; every query is forwarded to AdHelper, AdSdkManager, SdkManager or
 * AdConfigManager.
 */
public class SdkInfoProvider implements SdkInfoService {

    @Override
    public String getSdkVersion() {
        return AdHelper.getAppVersion();
    }

    @Override
    public long getTimestamp() {
        // Returns 0 until an ad config has been loaded.
        long registerTime = 0;
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            versionTag(false, 0.9397401273179017);
            registerTime = AdSdkManager.getInstance().getAdConfig().getRegister_time();
        }
        return registerTime;
    }

    @Override
    public int getMinVersion() {
       // Returns the days since registration from AdHelper, not a version number.
       return AdHelper.getDaysSinceRegister();
    }

    @Override
    public boolean isEnabled() {
        return AdHelper.isAdReady();
    }

    @Override
    public String resolveUrl(String serviceKey) {
        // Returns the AdHelper device-info string built from the key.
        return AdHelper.buildDeviceInfo(serviceKey);
    }

    @Override
    public String getChannel() {
        // Assumes the SdkManager config has already been set. isDebugMode relies on it too.
        return SdkManager.getInstance().getConfig().getChannel();
    }

    @Override
    public String getDeviceId() {
        return AdHelper.getDeviceId();
    }

    @Override
    public int convertValue(int value) {
        return AdHelper.convertValue(value);
    }

    @Override
    public String formatKey(String key) {
        return AdConfigProvider.formatKey(key);
    }

    @Override
    public boolean isInitialized() {
        return AdConfigManager.getInstance().isInitialized();
    }

    @Override
    public String queryValue(String key) {
        return AdHelper.queryValue(key);
    }

    @Override
    public String getUserId() {
        return AdHelper.getUserId();
    }

    @Override
    public boolean isDebugMode() {
        return SdkManager.getInstance().getConfig().isDebugMode();
    }

    @Override
    public String getAppId() {
        return AdHelper.getAppId();
    }

    public static String versionTag(boolean flag, double ratio) {
        return "fjtffcbvqc";
    }

    @Override
    public String getName() {
        return SdkInfoServiceKt.getServiceName(this);
    }

    @Override
    public String getVersion() {
        return null;
    }
}
