/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMAdSlotRewardVideo: the options of one ad request, built
 * with its Builder. Only the options the app sets are present.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

public class GMAdSlotRewardVideo {
    boolean muted;
    float volume;
    String userID;
    boolean useSurfaceView;
    int downloadType;
    GMAdSlotGDTOption gMAdSlotGDTOption;
    GMAdSlotBaiduOption gMAdSlotBaiduOption;
    String rewardName;
    int rewardAmount;
    int orientation;
    boolean bidNotify;
    Map<String, String> customData;
    final Map<String, String> extra = new HashMap<>();

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isUseSurfaceView() {
        return useSurfaceView;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public GMAdSlotGDTOption getGMAdSlotGDTOption() {
        return gMAdSlotGDTOption;
    }

    public GMAdSlotBaiduOption getGMAdSlotBaiduOption() {
        return gMAdSlotBaiduOption;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public String getExtraObject(String key) {
        return extra.get(key);
    }

    public static class Builder {
        private final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

        public Builder setMuted(boolean v) {
            slot.muted = v;
            return this;
        }

        public Builder setVolume(float v) {
            slot.volume = v;
            return this;
        }

        public Builder setUserID(String v) {
            slot.userID = v;
            return this;
        }

        public Builder setUseSurfaceView(boolean v) {
            slot.useSurfaceView = v;
            return this;
        }

        public Builder setDownloadType(int v) {
            slot.downloadType = v;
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

        public Builder setRewardName(String v) {
            slot.rewardName = v;
            return this;
        }

        public Builder setRewardAmount(int v) {
            slot.rewardAmount = v;
            return this;
        }

        public Builder setOrientation(int v) {
            slot.orientation = v;
            return this;
        }

        public Builder setBidNotify(boolean v) {
            slot.bidNotify = v;
            return this;
        }

        public Builder setCustomData(Map<String, String> v) {
            slot.customData = v;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return slot;
        }
    }
}
