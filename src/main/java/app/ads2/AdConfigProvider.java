package app.ads2;

/**
 * Key naming of the ad config: keys are stored trimmed and lower-case.
 */
public final class AdConfigProvider {
    private AdConfigProvider() {
    }

    public static String formatKey(String key) {
        return key == null ? "" : key.trim().toLowerCase(java.util.Locale.ROOT);
    }
}
