// Stand-in for Alibaba Cloud device-risk SDK's net.security.device.api.SecurityDevice (imported by
// the app, never called; no registry serves it). No risk service here: init does nothing and no
// session is given.
package net.security.device.api;

import android.content.Context;

public class SecurityDevice {
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, Object callback) {
    }

    public SecurityToken getDeviceToken() {
        return null;
    }
}
