/*
 * Stand-in for GroMore's (com.bytedance.msdk) TTLoadBase, the base of the mediation's ad objects:
 * it knows its slot and, once loaded, the best eCPM the mediation got for it.
 */
package com.bytedance.msdk.api.base;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public abstract class TTLoadBase {
    protected final String adUnitId;
    protected GMAdEcpmInfo bestEcpm;
    protected boolean ready;
    protected boolean destroyed;

    protected TTLoadBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The eCPM of the loaded ad; null before a load succeeded. */
    public GMAdEcpmInfo getBestEcpm() {
        return bestEcpm;
    }
}
