/*
 * Request helpers whose bodies are empty or return fixed values. In particular, RequestCallback's
 * default onExtResponse and onFinish hand off to dispatchResponse and notifyFinish, and both of
 * these do nothing, so a callback that does not override those two defaults gets no effect from
 * them.
 */
package app.services;

import org.json.JSONObject;

public final class RequestHelperKt {
    public static float scoreRequest(boolean z, boolean z2) {
        return 0.90041655f;
    }

    public static int computeRetry(boolean z, boolean z2, double d, boolean z3) {
        return -136471617;
    }

    public static void dispatchResponse(RemoteRequestService.RequestCallback requestCallback, JSONObject jSONObject) {
    }

    public static void notifyError(RemoteRequestService.RequestCallback requestCallback, String str) {
    }

    public static void notifyFinish(RemoteRequestService.RequestCallback requestCallback, boolean z) {
    }

    public static void recordLatency(int i, long j) {
    }

    public static void reportRequest(long j, String str, String str2, String str3) {
    }

    public static String getDefaultEndpoint() {
        return "xlijs";
    }
}
