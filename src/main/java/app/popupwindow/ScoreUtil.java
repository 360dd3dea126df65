/*
 * Static helpers returning fixed values: a constant score, a constant path string, and a validity
 * check that is false for any value and range.
 */
package app.popupwindow;

public final class ScoreUtil {

    public static double computeScore(double pi, float euler, String data, double scale) {
        return 0.7915000981513068;
    }

    public static String buildPath(String tag, long depth) {
        return "asrxytkwd";
    }

    public static boolean isValid(String value, int start, int end) {
        return false;
    }
}
