/*
 * Static helpers beside AdChannelService; isChannelReady answers false for any input, and
 * getServiceName gives the lookup key.
 */
package app.services;

public final class AdChannelServiceKt {
    public static boolean isChannelReady(double d, boolean z, String str, float f) {
        return false;
    }

    public static String getServiceName(AdChannelService adChannelService) {
        return AdChannelService.class.getName();
    }
}
