/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMAdSlotSplash: the options of one ad request, built
 * with its Builder. Only the options the app sets are present.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

public class GMAdSlotSplash {
    int imageAdWidth;
    int imageAdHeight;
    int timeOut;
    int splashButtonType;
    int downloadType;
    boolean bidNotify;
    boolean muted;
    float volume;
    final Map<String, String> extra = new HashMap<>();

    public int getImageAdWidth() {
        return imageAdWidth;
    }

    public int getImageAdHeight() {
        return imageAdHeight;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getSplashButtonType() {
        return splashButtonType;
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

    public String getExtraObject(String key) {
        return extra.get(key);
    }

    public static class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setTimeOut(int v) {
            slot.timeOut = v;
            return this;
        }

        public Builder setSplashButtonType(int v) {
            slot.splashButtonType = v;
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

        public Builder setImageAdSize(int width, int height) {
            slot.imageAdWidth = width;
            slot.imageAdHeight = height;
            return this;
        }

        public Builder setExtraObject(String key, String value) {
            slot.extra.put(key, value);
            return this;
        }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}
