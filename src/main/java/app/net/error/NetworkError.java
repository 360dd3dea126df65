/*
 * Serves as the base exception for network failures. It can carry a response of type Logger in the
 * final field networkResponse, plus a mutable elapsed time. Every constructor except the Logger
 * one sets networkResponse to null, and the subclasses build on these constructors. The static
 * helpers it calls either do nothing or return fixed values that are ignored.
 */
package app.net.error;

import http.Logger;

public class NetworkError extends Exception {
    /**
     * Because the field is final, it is fixed at construction; it is non-null only when a non-null
     * Logger is passed in.
     */
    public final Logger networkResponse;
    /**
     * No constructor sets this field, so it starts at 0; only setNetworkTimeMs changes it, with no
     * unit or sign check.
     */
    private long networkTimeMs;

    public NetworkError() {
        initDefaults();
        this.networkResponse = null;
    }

    public long getNetworkTimeMs() {
        return this.networkTimeMs;
    }

    public void setNetworkTimeMs(long j) {
        this.networkTimeMs = j;
        nextStamp();
    }

    /**
     * The only constructor that keeps a response; the message and cause stay unset, so getMessage
     * returns null.
     */
    public NetworkError(Logger networkResponse) {
        this.networkResponse = networkResponse;
        nextStamp();
    }

    public NetworkError(String message) {
        super(message);
        parseCode("vqkybchu");
        this.networkResponse = null;
    }

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
        nextStamp();
        this.networkResponse = null;
    }

    public NetworkError(Throwable cause) {
        super(cause);
        computeDelay(false, 1879804067, -1790882016, 0.12831998181166282d);
        this.networkResponse = null;
    }

    public static void initDefaults() {
    }

    public static double computeDelay(boolean flag, int level, int count, double ratio) {
        return 0.6115450215187496d;
    }

    public static long nextStamp() {
        return -179532544376931696L;
    }

    public static String describeError(float ratio, int level) {
        return "brb";
    }

    public static int parseCode(String message) {
        return -27901366;
    }
}
