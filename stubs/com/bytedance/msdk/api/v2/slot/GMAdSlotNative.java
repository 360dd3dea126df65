/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMAdSlotNative: the options of one ad request, built
 * with its Builder. Only the options the app sets are present.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

public class GMAdSlotNative {
    int adStyleType;
    int imageAdWidth;
    int imageAdHeight;
    int adCount;
    boolean muted;
    int downloadType;
    boolean bidNotify;
    GMAdSlotBaiduOption gMAdSlotBaiduOption;
    GMAdSlotGDTOption gMAdSlotGDTOption;
    final Map<String, String> extra = new HashMap<>();

    public int getAdStyleType() {
        return adStyleType;
    }

    public int getImageAdWidth() {
        return imageAdWidth;
    }

    public int getImageAdHeight() {
        return imageAdHeight;
    }

    public int getAdCount() {
        return adCount;
    }

    public boolean isMuted() {
        return muted;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public GMAdSlotBaiduOption getGMAdSlotBaiduOption() {
        return gMAdSlotBaiduOption;
    }

    public GMAdSlotGDTOption getGMAdSlotGDTOption() {
        return gMAdSlotGDTOption;
    }

    public String getExtraObject(String key) {
        return extra.get(key);
    }

    public static class Builder {
        private final GMAdSlotNative slot = new GMAdSlotNative();

        public Builder setAdStyleType(int v) {
            slot.adStyleType = v;
            return this;
        }

        public Builder setAdCount(int v) {
            slot.adCount = v;
            return this;
        }

        public Builder setMuted(boolean v) {
            slot.muted = v;
            return this;
        }

        public Builder setDownloadType(int v) {
            slot.downloadType = v;
            return this;
        }

        public Builder setBidNotify(boolean v) {
            slot.bidNotify = v;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption v) {
            slot.gMAdSlotBaiduOption = v;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption v) {
            slot.gMAdSlotGDTOption = v;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageAdWidth = width;
            slot.imageAdHeight = height;
            return this;
        }

        public Builder setExtraObject(String key, String value) {
            slot.extra.put(key, value);
            return this;
        }

        public GMAdSlotNative build() {
            return slot;
        }
    }
}
