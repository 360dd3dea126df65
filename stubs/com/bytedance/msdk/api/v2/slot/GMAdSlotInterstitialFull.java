/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMAdSlotInterstitialFull: the options of one ad request, built
 * with its Builder. Only the options the app sets are present.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

public class GMAdSlotInterstitialFull {
    int imageAdWidth;
    int imageAdHeight;
    float volume;
    String userID;
    int orientation;
    int downloadType;
    boolean bidNotify;
    GMAdSlotGDTOption gMAdSlotGDTOption;
    GMAdSlotBaiduOption gMAdSlotBaiduOption;
    boolean muted;
    final Map<String, String> extra = new HashMap<>();

    public int getImageAdWidth() {
        return imageAdWidth;
    }

    public int getImageAdHeight() {
        return imageAdHeight;
    }

    public float getVolume() {
        return volume;
    }

    public String getUserID() {
        return userID;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public GMAdSlotGDTOption getGMAdSlotGDTOption() {
        return gMAdSlotGDTOption;
    }

    public GMAdSlotBaiduOption getGMAdSlotBaiduOption() {
        return gMAdSlotBaiduOption;
    }

    public boolean isMuted() {
        return muted;
    }

    public String getExtraObject(String key) {
        return extra.get(key);
    }

    public static class Builder {
        private final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();

        public Builder setVolume(float v) {
            slot.volume = v;
            return this;
        }

        public Builder setUserID(String v) {
            slot.userID = v;
            return this;
        }

        public Builder setOrientation(int v) {
            slot.orientation = v;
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

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption v) {
            slot.gMAdSlotGDTOption = v;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption v) {
            slot.gMAdSlotBaiduOption = v;
            return this;
        }

        public Builder setMuted(boolean v) {
            slot.muted = v;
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

        public GMAdSlotInterstitialFull build() {
            return slot;
        }
    }
}
