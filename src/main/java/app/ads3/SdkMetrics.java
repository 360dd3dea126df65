/*
 * Metric helpers that return fixed values whatever they are passed. recordSample has an empty
 * body, so samples are not stored anywhere.
 */
package app.ads3;

public final class SdkMetrics {

    public static int encodeFlag(boolean flag) {
        return 849320625;
    }

    public static int computeCode(double value, String channel, int scene, boolean flag) {
        return -1479398644;
    }

    public static float computeScore(double value, String params) {
        return 0.22439986F;
    }

    public static String describeValues(float score, double value, long time) {
        return "ivtttseo";
    }

    public static void recordSample(float score, int scene) {
    }
}
