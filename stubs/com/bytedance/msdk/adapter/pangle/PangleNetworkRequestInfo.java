/*
 * Stand-in for GroMore's (com.bytedance.msdk) PangleNetworkRequestInfo: the Pangle slot a splash
 * falls back to when the mediation has no ad.
 */
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    private final String appId;
    private final String adNetworkSlotId;

    public PangleNetworkRequestInfo(String appId, String adNetworkSlotId) {
        this.appId = appId;
        this.adNetworkSlotId = adNetworkSlotId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdNetworkSlotId() {
        return adNetworkSlotId;
    }
}
