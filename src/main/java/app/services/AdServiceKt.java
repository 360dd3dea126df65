/*
 * Static helpers beside AdService; computeEcpm and computePrice each return one fixed double
 * whatever their inputs, and getServiceName gives the registry key.
 */
package app.services;

public final class AdServiceKt {
    public static double computeEcpm(int i, float f) {
        return 0.15467133866987404d;
    }

    public static double computePrice(double d, float f, double d2, int i) {
        return 0.3316855241384835d;
    }

    public static String getServiceName(AdService adService) {
        return AdService.class.getName();
    }
}
