// Stand-in for TopOn's com.anythink.core.api.ATAdInfo: what one shown ad was (impression id, eCPM,
// network that filled and its placement id).
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    private final String showId;
    private final double ecpm;
    private final int networkFirmId;
    private final String networkPlacementId;
    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId, double ecpm, int networkFirmId) {
        this.showId = UUID.randomUUID().toString().replace("-", "");
        this.topOnPlacementId = topOnPlacementId;
        this.ecpm = ecpm;
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = "net_" + topOnPlacementId;
    }

    /** An ad of the placement as the SDK stand-in fills it. */
    public static ATAdInfo forPlacement(String placementId) {
        return new ATAdInfo(placementId, ATSDK.ecpmOf(placementId), ATSDK.networkFirmId);
    }

    public String getShowId() {
        return showId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{showId=" + showId + ", ecpm=" + ecpm + ", networkFirmId=" + networkFirmId
                + ", networkPlacementId=" + networkPlacementId + ", topOnPlacementId=" + topOnPlacementId + "}";
    }
}
