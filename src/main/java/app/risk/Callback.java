package app.risk;

import app.ads.sdk.core.model.RiskDeviceInfo;

/**
 * Result of RiskManager's device checks, on the main thread: whether anything was found, and
 * what the checks saw.
 */
public interface Callback {
    void onResult(boolean risky, RiskDeviceInfo info);
}
