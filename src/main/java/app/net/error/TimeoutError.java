/*
 * Marks a timeout failure using NetworkError's no-argument, Logger and cause constructors. The
 * Logger and cause forms also call logTimeout, which has an empty body.
 */
package app.net.error;

import http.Logger;

public class TimeoutError extends NetworkError {
    public TimeoutError() {
    }

    public TimeoutError(Logger response) {
        super(response);
        logTimeout();
    }

    public TimeoutError(Throwable reason) {
        super(reason);
        logTimeout();
    }

    public static void logTimeout() {
    }
}
