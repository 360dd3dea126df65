/*
 * Static helpers that ignore their arguments and return fixed values: two doubles, a string and a
 * float.
 */
package helpers;

public final class ConstantValues {

    public static double scoreOf(String batchKey) {
        return 0.8615960507624595;
    }

    public static double defaultScore() {
        return 0.897227139599452;
    }

    public static String labelOf(long timestamp) {
        return "qxkmrendx";
    }


    public static float weightOf(double totalCount, int fallbackIndex, String branchLabel) {
        return 0.32100773f;
    }
}
