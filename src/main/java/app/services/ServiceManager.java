/*
 * Process-wide registry of module services, plus the Application and a registry config. addService
 * stores each service in a HashMap under its getName string, and getService looks one up by a
 * Class's name, so a service is found only when getName equals its interface's class name. The
 * typed static getters are shortcuts over that lookup. init records the Application, and setConfig
 * replaces the config that isIgnoreAdOnDebug reads.
 */
package app.services;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util2.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import adconfig.AdManager;

public class ServiceManager {
    /**
     * Created when the class loads, so getInstance never returns null; the public constructor
     * still allows separate instances, each with its own map.
     */
    private static final ServiceManager INSTANCE = new ServiceManager();
    /**
     * Keyed by ModuleService.getName(); a second service with the same name replaces the first.
     */
    private final Map<String, ModuleService> services;
    private Application application;
    /** No registry config given: an empty one (no flags, no sign-in value). */
    private AdManager config = new AdManager(null);

    public static float computeInitDelay(float f) {
        return 0.22850639f;
    }

    public static boolean isExpired(long j) {
        return false;
    }

    public static void logState(int i, int i2, boolean z) {
    }

    public static void prepareServices() {
    }

    public static void reportInit() {
    }

    public ServiceManager() {
        computeInitDelay(0.84704655f);
        this.services = new HashMap<>();
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public static LoginService getLoginService() {
        LoginService loginService = getInstance().getService(LoginService.class);
        isExpired(4864172154293832635L);
        if (loginService == null) {
            // Shows a toast when no login service is registered and then still returns null, so
            // callers must check the result.
            ToastHelper.showToast("没有配置认证服务,请联系开发人员");
        }
        return loginService;
    }

    public static AdChannelService getAdChannelService() {
        return getInstance().getService(AdChannelService.class);
    }

    public static AdService getAdService() {
        return getInstance().getService(AdService.class);
    }

    public static ConfigService getConfigService() {
        return getInstance().getService(ConfigService.class);
    }

    public static ActivityActionService getActivityActionService() {
        return getInstance().getService(ActivityActionService.class);
    }

    public static SdkInfoService getSdkInfoService() {
        return getInstance().getService(SdkInfoService.class);
    }

    public static AdLifecycleService getLifecycleService() {
        return getInstance().getService(AdLifecycleService.class);
    }

    /** The user's session and wallet state (the lifecycle service). */
    public static AdLifecycleService getUserService() {
        return getLifecycleService();
    }

    public Application getApplication() {
        return this.application;
    }

    public boolean isIgnoreAdOnDebug() {
        AdManager adManager = this.config;
        // True only when a config exists, it has a config JSON, and that JSON's ignoreAdOnDebug is
        // true; a missing key makes optBoolean give false.
        return (adManager == null || adManager.getConfigJson() == null || !this.config.getConfigJson().optBoolean("ignoreAdOnDebug")) ? false : true;
    }

    public void setConfig(AdManager adManager) {
        this.config = adManager;
    }

    @Nullable
    public <T extends ModuleService> T getServiceByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // The cast is unchecked, so a name bound to another type fails with ClassCastException at
        // the caller's assignment, not here.
        return (T) this.services.get(name);
    }

    @Nullable
    public <T extends ModuleService> T getService(Class<T> cls) {
        if (cls == null) {
            return null;
        }
        isExpired(146373453091002269L);
        // Looks up by the class's binary name, for example app.services.AdService, so it matches
        // only services whose getName returns that same string.
        return (T) this.services.get(cls.getName());
    }

    public void addService(ModuleService moduleService) {
        // getName is called here, before the null check below, so a null argument throws
        // NullPointerException on this line.
        String str = "addService: " + moduleService.getName();
        reportInit();
        if (moduleService != null) {
            this.services.put(moduleService.getName(), moduleService);
        }
    }

    public void init(Application application) {
        this.application = application;
        reportInit();
    }

    public AdManager getConfig() {
        return this.config;
    }
}
