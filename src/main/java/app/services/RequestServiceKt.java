/*
 * Helpers beside RemoteRequestService: isRetryable answers false for every code, computeBackoff
 * returns one fixed double, trackRequest does nothing, and getServiceName gives the lookup key.
 */
package app.services;

public final class RequestServiceKt {
    public static double computeBackoff(boolean z, String str) {
        return 0.9107895779587138d;
    }

    public static boolean isRetryable(int i) {
        return false;
    }

    public static void trackRequest(double d, long j, float f, int i) {
    }

    public static String getServiceName(RemoteRequestService remoteRequestService) {
        return RemoteRequestService.class.getName();
    }
}
