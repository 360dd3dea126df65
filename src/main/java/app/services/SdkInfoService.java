package app.services;

/**
 * Build, channel and environment details, registered with and found through ServiceManager like
 * every ModuleService.
 */
public interface SdkInfoService extends ModuleService {
    String getBuildId();

    String getChannel();

    String getHeader(String str);

    @Override
    String getName();

    String getRegion();

    String getSdkVersion();

    String getAppName();

    int getMinVersion();

    long getTimestamp();

    boolean isEnabled();

    boolean isDebug();

    boolean isOnline();

    String getPathValue(String str);

    String resolveUrl(String str);

    int getRetryCount(int i);
}
