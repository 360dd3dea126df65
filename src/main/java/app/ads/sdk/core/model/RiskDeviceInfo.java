package app.ads.sdk.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the device risk checks saw: USB debugging on, a hook framework (Xposed / Substrate) in the
 * call stack, an emulator, charging, and the app's signing-certificate digest.
 */
public class RiskDeviceInfo {
    public boolean adbEnabled;
    public boolean hooked;
    public boolean emulator;
    public boolean charging;
    public String signature;

    /** Hooked, emulated or debugged over USB. Charging alone is no risk. */
    public boolean isRisky() {
        return hooked || emulator || adbEnabled;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("adb", adbEnabled);
            json.put("hook", hooked);
            json.put("emulator", emulator);
            json.put("charging", charging);
            json.put("signature", signature == null ? "" : signature);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
