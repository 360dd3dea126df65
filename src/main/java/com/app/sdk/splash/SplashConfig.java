/*
 * Mutable settings for the splash flow, filled through setters and read through getters. Defaults:
 * caching, mandatory protocol agreement and supportTimeoutStarted are true, maxTimeout is 30 *
 * 1000 = 30000, the other numbers are zero and the strings are null. getSplashActivity falls back
 * to DefaultSplashActivity when none is set, and PrivacyActivity reads isMustAgreeProtocol from
 * the instance SplashManager holds.
 */
package com.app.sdk.splash;

import android.app.Activity;

import callback.SplashIntercept;

public class SplashConfig {

    /**
     * Null means not set; getSplashActivity then returns DefaultSplashActivity.class.
     */
    private Class<? extends Activity> splashActivity;


    private SplashIntercept intercept;

    private boolean shouldCache = true;

    private int autoRetryTimes;

    /**
     * When true, PrivacyActivity's refuse button swaps to the warning view instead of finishing
     * with RESULT_OK.
     */
    private boolean mustAgreeProtocol = true;

    private String loadSplashTips;

    private String reloadSplashTips;

    private String loadSplashErrorTips;

    private boolean supportTimeoutStarted = true;

    private long loadSplashTimeout;

    /**
     * Defaults to 30 * 1000; the unit comes from whoever reads it.
     */
    private long maxTimeout = 30 * 1000;

    private String storagePermissionTips;

    private String phonePermissionTips;

    public int getAutoRetryTimes() {
        return autoRetryTimes;
    }

    public SplashIntercept getIntercept() {
        return intercept;
    }

    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }

    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public long getMaxTimeout() {
        return maxTimeout;
    }

    public String getPhonePermissionTips() {
        return phonePermissionTips;
    }

    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    public Class<? extends Activity> getSplashActivity() {
        // Null check gives a default, so callers always get a class and never need their own
        // fallback.
        return splashActivity == null ? DefaultSplashActivity.class : splashActivity;
    }

    public String getStoragePermissionTips() {
        return storagePermissionTips;
    }

    public boolean isMustAgreeProtocol() {
        return mustAgreeProtocol;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    public boolean isSupportTimeoutStarted() {
        return supportTimeoutStarted;
    }

    public void setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
    }

    public void setIntercept(SplashIntercept intercept) {
        this.intercept = intercept;
    }

    public void setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public void setLoadSplashTimeout(long loadSplashTimeout) {
        this.loadSplashTimeout = loadSplashTimeout;
    }

    public void setLoadSplashTips(String loadSplashTips) {
        this.loadSplashTips = loadSplashTips;
    }

    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public void setMustAgreeProtocol(boolean mustAgreeProtocol) {
        this.mustAgreeProtocol = mustAgreeProtocol;
    }

    public void setPhonePermissionTips(String phonePermissionTips) {
        this.phonePermissionTips = phonePermissionTips;
    }

    public void setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setSplashActivity(Class<? extends Activity> splashActivity) {
        this.splashActivity = splashActivity;
    }

    public void setStoragePermissionTips(String storagePermissionTips) {
        this.storagePermissionTips = storagePermissionTips;
    }

    public void setSupportTimeoutStarted(boolean supportTimeoutStarted) {
        this.supportTimeoutStarted = supportTimeoutStarted;
    }

    /**
     * Sets only the three tip strings; every other field keeps its declared default.
     */
    public SplashConfig(String loadSplashTips, String reloadSplashTips, String loadSplashErrorTips) {
        this.loadSplashTips = loadSplashTips;
        this.reloadSplashTips = reloadSplashTips;
        this.loadSplashErrorTips = loadSplashErrorTips;
    }
    /**
     * Leaves all fields at their declared defaults until setters are called.
     */
    public SplashConfig() {
    }
    public static long decoyLong(int linkErppId, long limitMbps, String payload, int shouldPersist) {
        return 3792822832435466821L;
    }

    public static boolean refreshSplash() {
        return true;
    }

    public static void noopDoubles(double primaryWeight, double secondaryWeight, double tertiaryWeight) {

    }

    public static boolean applyFlags(float taxRate, float priceScale, float shippingFee, boolean isMember) {
        return true;
    }
}
