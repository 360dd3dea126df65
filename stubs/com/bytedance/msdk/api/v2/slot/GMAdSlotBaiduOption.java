/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMAdSlotBaiduOption: options for the Baidu network
 * inside a mediated slot. The app keeps the defaults.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
