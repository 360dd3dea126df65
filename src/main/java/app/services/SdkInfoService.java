package app.services;

/**
 * Build, channel and environment details, registered with and found through ServiceManager like
 * every ModuleService.
 */
public interface SdkInfoService extends ModuleService {
    String getDeviceId();

    String getChannel();

    String formatKey(String str);

    @Override
    String getName();

    String getUserId();

    String getSdkVersion();

    String getAppId();

    int getMinVersion();

    long getTimestamp();

    boolean isEnabled();

    boolean isDebugMode();

    boolean isInitialized();

    String queryValue(String str);

    String resolveUrl(String str);

    int convertValue(int i);

    /** Whether ads may be shown (the SDK's ad-ready flag). */
    default boolean isReady() {
        return isEnabled();
    }

    /** The "tadc" request value for an ad type (4 reward video, 5 full screen). */
    default int getTadc(int adType) {
        return convertValue(adType);
    }
}
