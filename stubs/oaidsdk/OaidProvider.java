// Stand-in for the MSA OAID SDK entry (package renamed oaidsdk in the app). The OAID comes from the
// phone maker's system service, which a JVM host does not have: isSupported is false unless a test
// sets an id with setDeviceOaid, and a request is answered on the main looper.
package oaidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class OaidProvider {
    private static volatile String deviceOaid;

    private OaidProvider() {
    }

    /** The id the device's OAID service would give; null means the device has none. */
    public static void setDeviceOaid(String oaid) {
        deviceOaid = oaid;
    }

    public static boolean isSupported(Context context) {
        return deviceOaid != null;
    }

    public static void requestOaid(Context context, final OaidCallbackListener listener) {
        if (listener == null) {
            return;
        }
        final String oaid = deviceOaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (oaid == null) {
                    listener.onOAIDGetError(new IllegalStateException("OAID not supported on this device"));
                } else {
                    listener.onOAIDGetComplete(oaid);
                }
            }
        });
    }
}
