/*
 * Extends RequestError with the same two constructors. The Logger one passes the response up so
 * networkResponse keeps it; the no-argument one leaves networkResponse null. Its static helpers
 * return fixed values independent of their arguments.
 */
package app.net.error;

import http.Logger;

public class RequestFailureError extends RequestError {
    public RequestFailureError(Logger response) {
        super(response);
        // The string from buildUrl is discarded, so no URL is stored on the error.
        buildUrl(0.370273642719925d, -7330346, false);
    }

    public RequestFailureError() {
        // RequestError's no-argument constructor runs first, implicitly; the false result of
        // checkRoute is ignored.
        checkRoute(-6213527107479172550L, 7579158060022763661L, 0.41510546f, 0.5797424428077513d);
    }

    public static double computeWeight(long seed, double a, double b, float ratio) {
        return 0.8287339566501487d;
    }

    public static String buildUrl(double value, int level, boolean flag) {
        return "bncpirhml";
    }

    public static long encodeSize(double value, long size) {
        return -6316559290907523807L;
    }

    public static int pickRetryCount(double value) {
        return 937778600;
    }

    public static boolean checkRoute(long seed, long salt, float ratio, double scale) {
        return false;
    }
}
