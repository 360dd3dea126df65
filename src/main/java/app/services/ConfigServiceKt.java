/*
 * Static helpers beside ConfigService: isConfigExpired always answers false, computeTtl and
 * computeVersion return fixed values for any input, and getServiceName gives the registry key.
 */
package app.services;

public final class ConfigServiceKt {
    public static float computeTtl(long j, double d, String str) {
        return 0.48127282f;
    }

    public static boolean isConfigExpired() {
        return false;
    }

    public static String getServiceName(ConfigService configService) {
        return ConfigService.class.getName();
    }

    public static int computeVersion(long j) {
        return 1083775652;
    }
}
