/*
 * Marks a request-level failure built on NetworkError. The Logger constructor keeps the response
 * in networkResponse. The no-argument form implicitly uses NetworkError's default constructor,
 * which leaves it null. Each static helper returns a fixed value regardless of its arguments.
 */
package app.net.error;

import http.Logger;

public class RequestError extends NetworkError {
    public RequestError(Logger response) {
        super(response);
        // checkConnection returns false and the result is discarded, so construction does not
        // depend on it.
        checkConnection(true, "dunso", false);
    }

    public RequestError() {
    }

    public static String formatHeader(String name, long size, float ratio) {
        return "eef";
    }

    public static boolean checkConnection(boolean flag, String tag, boolean strict) {
        return false;
    }

    public static double measureLatency(boolean fast, long seed) {
        return 0.5556044380660842d;
    }

    public static boolean isOnline(float ratio, boolean flag) {
        return true;
    }

    public static int mixSeed(long seed, float a, float b, String tag) {
        return 863013338;
    }
}
