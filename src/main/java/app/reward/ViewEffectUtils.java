/*
 * Static view helpers that ignore their arguments: isWithin returns true for any input, and the
 * two apply methods do nothing.
 */
package app.reward;

public final class ViewEffectUtils {

    public static boolean isWithin(float value) {
        return true;
    }

    public static void applyTransition(int action, boolean forward, float progress,
                                       float maxDistance) {
    }

    public static void applyAlpha(boolean alphaVisible, float tempValue) {
    }

}
