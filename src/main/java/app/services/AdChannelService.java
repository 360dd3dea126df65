/*
 * Contract for an ad channel module: identity getters for ids, keys, names, bid type and ad type,
 * a channel setup taking a PageConfig, and per-Activity ad and lifecycle hooks. The URL-style
 * defaults near the end only return other getters' values. getBaseUrl is getSdkName, getChannelUrl
 * and getChannelId are both getAppId, getWithdrawBaseUrl is getBidType, and getListBaseUrl is
 * getPackageName.
 */
package app.services;

import android.app.Activity;
import android.content.Context;

import web.config.PageConfig;

public interface AdChannelService extends ModuleService {
    String getAdType();

    String getAppId();

    String getAppKey();

    Class getAdClass();

    String getBidType();

    /**
     * ServiceManager.getAdChannelService finds this service only if this returns
     * AdChannelService.class.getName().
     */
    @Override
    String getName();

    String getPackageName();

    String getPlacementId();

    String getProviderName();

    String getSdkName();

    String getSlotId();

    void initChannel(Context context, PageConfig pageConfig);

    void initAd(Activity activity);

    void loadAd(Activity activity);

    void showAd(Activity activity);

    void destroyAd(Activity activity);

    void pauseAd(Activity activity);

    void resumeAd(Activity activity);

    void onActivityStart(Activity activity);

    void onActivityCreate(Activity activity);

    void onActivityStop(Activity activity);

    public String resolveToken(String token);

    // Host names the callers use, each one of the hosts above.
    /** API base: v1/getuser, Home/SetMemberFlag, Home/DoFirst. */
    default String getBaseUrl() {
        return getSdkName();
    }

    /** Red-packet API: Home/GetCheckinSetting. */
    default String getChannelUrl() {
        return getAppId();
    }

    /** Red-packet API: Home/Checkin, Charge/MultipleDo. */
    default String getChannelId() {
        return getAppId();
    }

    default String getWithdrawBaseUrl() {
        return getBidType();
    }

    default String getListBaseUrl() {
        return getPackageName();
    }
}
