/*
 * Stand-in for GroMore's (com.bytedance.msdk) legacy v1 AdSlot: the options of a v1 reward or
 * full-screen video request, built with its Builder.
 */
package com.bytedance.msdk.api;

public class AdSlot {
    private TTVideoOption ttVideoOption;
    private String userID;
    private int orientation;
    private String rewardName;
    private int rewardAmount;
    private String mediaExtra;

    public TTVideoOption getTTVideoOption() {
        return ttVideoOption;
    }

    public String getUserID() {
        return userID;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setTTVideoOption(TTVideoOption option) {
            slot.ttVideoOption = option;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
