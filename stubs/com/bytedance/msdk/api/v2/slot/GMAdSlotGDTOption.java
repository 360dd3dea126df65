/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMAdSlotGDTOption: options for the GDT network
 * inside a mediated slot. The app keeps the defaults.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
