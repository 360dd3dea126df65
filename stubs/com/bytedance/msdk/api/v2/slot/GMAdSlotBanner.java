/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMAdSlotBanner: the options of one ad request, built
 * with its Builder. Only the options the app sets are present.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

public class GMAdSlotBanner {
    int bannerSize;
    int imageAdWidth;
    int imageAdHeight;
    boolean allowShowCloseBtn;
    int refreshTime;
    boolean bidNotify;
    final Map<String, String> extra = new HashMap<>();

    public int getBannerSize() {
        return bannerSize;
    }

    public int getImageAdWidth() {
        return imageAdWidth;
    }

    public int getImageAdHeight() {
        return imageAdHeight;
    }

    public boolean isAllowShowCloseBtn() {
        return allowShowCloseBtn;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public String getExtraObject(String key) {
        return extra.get(key);
    }

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int v) {
            slot.bannerSize = v;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean v) {
            slot.allowShowCloseBtn = v;
            return this;
        }

        public Builder setRefreshTime(int v) {
            slot.refreshTime = v;
            return this;
        }

        public Builder setBidNotify(boolean v) {
            slot.bidNotify = v;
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

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
