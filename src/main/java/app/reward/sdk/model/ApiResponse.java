/*
 * Generic response envelope holding a status code and msg text, the payload model of type T and a
 * UserSession in ext; none of the static helpers read or write these fields.
 */
package app.reward.sdk.model;

public class ApiResponse<T> {
    public UserSession ext;
    public T model;
    public String msg;
    public int status;

    public static long genId() {
        return 2591120810219774811L;
    }

    public static float computeWeight(String tag, float scale, long count) {
        return 0.3095305F;
    }

    public static String formatAmount(double amount, boolean truncate, boolean includeDecimal) {
        return "xphcoubxmu";
    }

    public static long mixSeed(long a, double b, float c, long d) {
        return 1866320611926101640L;
    }

    public static int parseStatus(String raw, double fallback) {
        return -1163975889;
    }
}
