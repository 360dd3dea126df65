/*
 * Reports support unconditionally: isSupported always returns true.
 */
package app.ads3;

public final class SupportChecker {
    public static boolean isSupported() {
        return true;
    }
}
