/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMAdSlotFullVideo: the options of one ad request, built
 * with its Builder. Only the options the app sets are present.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

public class GMAdSlotFullVideo {
    GMAdSlotGDTOption gMAdSlotGDTOption;
    GMAdSlotBaiduOption gMAdSlotBaiduOption;
    String userID;
    int downloadType;
    boolean bidNotify;
    boolean muted;
    float volume;
    int orientation;
    final Map<String, String> extra = new HashMap<>();

    public GMAdSlotGDTOption getGMAdSlotGDTOption() {
        return gMAdSlotGDTOption;
    }

    public GMAdSlotBaiduOption getGMAdSlotBaiduOption() {
        return gMAdSlotBaiduOption;
    }

    public String getUserID() {
        return userID;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getExtraObject(String key) {
        return extra.get(key);
    }

    public static class Builder {
        private final GMAdSlotFullVideo slot = new GMAdSlotFullVideo();

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption v) {
            slot.gMAdSlotGDTOption = v;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption v) {
            slot.gMAdSlotBaiduOption = v;
            return this;
        }

        public Builder setUserID(String v) {
            slot.userID = v;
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

        public Builder setMuted(boolean v) {
            slot.muted = v;
            return this;
        }

        public Builder setVolume(float v) {
            slot.volume = v;
            return this;
        }

        public Builder setOrientation(int v) {
            slot.orientation = v;
            return this;
        }

        public GMAdSlotFullVideo build() {
            return slot;
        }
    }
}
