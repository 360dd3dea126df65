/*
 * Holds fixed build constants for a release, non-debuggable build, version name 1.3.0 with code
 * "130" kept as a String; the three compute methods ignore their inputs and return fixed numbers.
 */
package buildinfo;

public final class BuildInfo {
    public static final String appIdentifier = "dravirel.wqudqfnqb3.axjyprhav0";
    public static final boolean debuggable = false;
    public static final String versionCode = "130";
    public static final String versionName = "1.3.0";
    public static final String buildType = "release";

    public static long computeSeed(int days, float heat, boolean reset) {
        return -5853185452555653850L;
    }

    public static float computeScale(long seed, float heat) {
        return 0.22220826f;
    }

    public static int computeCode(float rand) {
        return 558602075;
    }
}
