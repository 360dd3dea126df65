package sensorsdata;

import android.content.Context;

import network.AdUtils;

/**
 * Makes the queue that sends telemetry uploads.
 */
public final class SensorsDataFactory {
    private SensorsDataFactory() {
    }

    public static AdUtils create(Context context) {
        return new AdUtils(context);
    }
}
