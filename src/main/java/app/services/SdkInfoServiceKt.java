/*
 * Helpers beside SdkInfoService; computeWeight and buildVersionTag return fixed values for any
 * arguments, and getServiceName gives the registry key.
 */
package app.services;

public final class SdkInfoServiceKt {
    public static float computeWeight(float f, long j, String str, boolean z) {
        return 0.3030514f;
    }

    public static String buildVersionTag(boolean z, String str, int i) {
        return "opcpxxg";
    }

    public static String getServiceName(SdkInfoService sdkInfoService) {
        return SdkInfoService.class.getName();
    }
}
